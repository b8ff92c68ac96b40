/*
 * Base drawable that shares a ContainerState until mutate is called. It runs onStateChange again
 * with the current state whenever a theme is applied.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class WrappedStateDrawable
        extends Drawable {

    // Fields -----------------------------------------------------------------
    public ContainerState constantState;
    public boolean mutated;

    @Override
    public final void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        // Applying the current state again lets subclasses refresh themed values right after the
        // theme change.
        onStateChange(getState());
    }

    @Override
    public Drawable mutate() {
        // The mutated flag makes the cloning run once; later calls return this without copying
        // again.
        if (!mutated) {
            super.mutate();
            // Copy the shared state so this instance can change it on its own
            var state = constantState;
            state.first = state.first.clone();
            state.second = state.second.clone();
            mutated = true;
        }
        return this;
    }

    @Override
    public abstract boolean onStateChange(int[] state);
}
