/*
 * Checks WrappedStateDrawable's copy-on-mutate. The first mutate replaces the shared
 * ContainerState's first array with a copy that holds the same entries, and a second mutate keeps
 * that copy. It also checks that applying a theme sends the current state to onStateChange again.
 * The anonymous subclass records each state it receives in seen.
 */
package app.drawable;

import static org.junit.Assert.*;

import android.graphics.*;

import androidx.collection.LongSparseArray;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WrappedStateDrawableTest {
    /**
     * The last state array passed to onStateChange.
     */
    int[] seen;

    @Test
    public void mutateCopiesTheSharedStateOnceAndThemeReappliesState() {
        WrappedStateDrawable drawable = new WrappedStateDrawable() {
            public boolean onStateChange(int[] state) { seen = state; return false; }
            public void draw(Canvas canvas) { }
            public void setAlpha(int alpha) { }
            public void setColorFilter(ColorFilter filter) { }
            public int getOpacity() { return PixelFormat.OPAQUE; }
        };
        ContainerState shared = new ContainerState();
        shared.first.put(1L, "a");
        drawable.constantState = shared;
        LongSparseArray before = shared.first;
        drawable.mutate();
        LongSparseArray copy = shared.first;
        assertNotSame(before, copy);
        assertEquals("a", copy.get(1L));
        // Already mutated, so no second copy is made.
        drawable.mutate();
        assertSame(copy, shared.first);
        drawable.setState(new int[]{1});
        // Cleared so that only applyTheme can fill it again.
        seen = null;
        drawable.applyTheme(ApplicationProvider.getApplicationContext().getTheme());
        assertArrayEquals(new int[]{1}, seen);
    }
}
