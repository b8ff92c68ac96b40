package app.animation;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Listens to every animator of a group and tells the group's listener once: start on the first
 * start, end when all have ended, after which the group can start again.
 */
public final class ChainListener extends ViewPropertyAnimatorListenerAdapter {
    private final ViewAnimationGroup group;
    private boolean startCalled;
    private int endCount;

    public ChainListener(ViewAnimationGroup group) {
        this.group = group;
    }

    @Override
    public void onAnimationStart(View view) {
        if (!startCalled) {
            startCalled = true;
            if (group.listener != null) {
                group.listener.onAnimationStart(null);
            }
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        if (++endCount == group.animators.size()) {
            if (group.listener != null) {
                group.listener.onAnimationEnd(null);
            }
            endCount = 0;
            startCalled = false;
            group.started = false;
        }
    }
}
