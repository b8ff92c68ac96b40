/*
 * Posted runnable that animates the ruler scroll view's scrollX from its current value to the
 * stored position, rounded to the nearest int, over the stored duration.
 */
package ruler;

import android.animation.ObjectAnimator;

import intrinsics.Intrinsics;

import kotlin.math.MathKt;

public final class ScrollRunnable implements Runnable {
    public final long duration;
    public final float position;
    public final RulerView ruler;

    public ScrollRunnable(RulerView ruler, float position, long duration) {
        this.ruler = ruler;
        this.position = position;
        this.duration = duration;
    }

    public final void run() {
        RulerView this$0 = ruler;
        Intrinsics.checkNotNullParameter("this$0", this$0);
        int[] scrollX = new int[1];
        scrollX[0] = MathKt.roundToInt(position);
        ObjectAnimator.ofInt(this$0.scrollView, "scrollX", scrollX).setDuration(duration).start();
    }
}
