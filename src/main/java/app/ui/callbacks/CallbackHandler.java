/*
 * Runs one of two callbacks, chosen by kind, and always returns Unit.INSTANCE. With kind 0 it
 * starts an in-app review flow for a ReviewInfo and attaches a listener that wraps the Function0
 * argument. Any other kind turns an integer ruler position into a diameter on a MainFragment,
 * redraws the ring at that size and, once the user has touched the ruler, selects the matching row
 * in the size list. All three fields are set in the constructor and never change, so one instance
 * always takes the same branch.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.Task;

import listeners.TaskCompleteListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import garrador.tech.quarevio.ui.fragments.MainFragment;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import intrinsics.Intrinsics;

import review.ReviewManagerHolder;

import ring.RingView;

import ruler.RulerView;

public final class CallbackHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 is the review launch, and every other value, negative ones
     * included, is the ruler update.
     */
    public final int kind;
    /**
     * Cast to FragmentActivity when kind is 0 and to RulerView otherwise, so the caller must pass
     * the type that matches kind.
     */
    public final KeyEvent.Callback target;
    /**
     * A Function0 for kind 0 and a MainFragment for any other kind; it is cast without a check.
     */
    public final Object argument;

    public CallbackHandler(KeyEvent.Callback target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int index = 1;
        Object argument = this.argument;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 needs a FragmentActivity target, a Function0 argument and a ReviewInfo
                // input, or these casts throw ClassCastException.
                Activity activity = (FragmentActivity) target;
                Function0 taskCompleted = (Function0) argument;
                ReviewInfo taskResult = (ReviewInfo) input;
                Intrinsics.checkNotNullParameter("$activity", activity);
                Intrinsics.checkNotNullParameter("$taskCompleted", taskCompleted);
                Intrinsics.checkNotNullParameter("it", taskResult);
                ReviewManager manager = ReviewManagerHolder.manager;
                // ReviewManagerHolder.manager must be assigned before this callback runs; if it is
                // null, this path throws instead of returning.
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manager");
                    throw null;
                }
                // The review flow runs in the Play Store's own activity; the task ends when it
                // closes, whether or not a review was given.
                Task task = manager.launchReviewFlow(activity, taskResult);
                Intrinsics.checkNotNullExpressionValue("launchReviewFlow(...)", task);
                // taskCompleted is always wrapped and attached exactly once.
                task.addOnCompleteListener(new TaskCompleteListener(1, taskCompleted));
                return unit;
            // Every kind other than 0 lands here; target, argument and input are cast without
            // checks, so a mismatch throws ClassCastException.
            default:
                RulerView ruler = (RulerView) target;
                MainFragment fragment = (MainFragment) argument;
                // Unboxing input throws NullPointerException if it is null; RulerView turns the
                // position into the diameter value used by every step below.
                float value = ruler.positionToValue((Integer) input);
                // The diameter is stored before ringView is checked, so the fragment keeps the new
                // value even if the next check throws.
                fragment.diameter = value;
                RingView ringView = fragment.ringView;
                if (ringView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ringView");
                    throw null;
                }
                // The view's context supplies the display metrics that applyDimension needs to
                // turn millimetres into pixels.
                android.content.Context context = ringView.getContext();
                Intrinsics.checkNotNullExpressionValue("getContext(...)", context);
                // The value is halved before conversion to px, so a ruler value of 16.0 gives a
                // radius of 8 mm.
                ringView.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value / 2.0F, context.getResources().getDisplayMetrics());
                // The new radius only appears after this redraw request; without it the ring keeps
                // its old size on screen.
                ringView.invalidate();
                fragment.updateTextSizes(value);
                // The selection is only recomputed while the static sUserTouched flag is set;
                // otherwise the list's selection is left as it was.
                if (RulerView.sUserTouched) {
                    // Bounds rise and are inclusive, and the first bound not below value wins. For
                    // example 16.0 fails 15.9 and meets 16.1, giving 23; 12.0 gives 3; exactly
                    // 10.72 gives 0. Most steps are about 0.2 wide, but the first spans 10.72 to
                    // 11.63 and the last spans 22.2 to 22.6.
                    if (value <= 10.72F) {
                        index = 0;
                    } else if (value <= 11.63F) {
                        index = 1;
                    } else if (value <= 11.84F) {
                        index = 2;
                    } else if (value <= 12.04F) {
                        index = 3;
                    } else if (value <= 12.24F) {
                        index = 4;
                    } else if (value <= 12.45F) {
                        index = 5;
                    } else if (value <= 12.65F) {
                        index = 6;
                    } else if (value <= 12.85F) {
                        index = 7;
                    } else if (value <= 13.06F) {
                        index = 8;
                    } else if (value <= 13.26F) {
                        index = 9;
                    } else if (value <= 13.46F) {
                        index = 10;
                    } else if (value <= 13.67F) {
                        index = 11;
                    } else if (value <= 13.87F) {
                        index = 12;
                    } else if (value <= 14.07F) {
                        index = 13;
                    } else if (value <= 14.27F) {
                        index = 14;
                    } else if (value <= 14.48F) {
                        index = 15;
                    } else if (value <= 14.68F) {
                        index = 16;
                    } else if (value <= 14.88F) {
                        index = 17;
                    } else if (value <= 15.09F) {
                        index = 18;
                    } else if (value <= 15.29F) {
                        index = 19;
                    } else if (value <= 15.49F) {
                        index = 20;
                    } else if (value <= 15.7F) {
                        index = 21;
                    } else if (value <= 15.9F) {
                        index = 22;
                    } else if (value <= 16.1F) {
                        index = 23;
                    } else if (value <= 16.31F) {
                        index = 24;
                    } else if (value <= 16.51F) {
                        index = 25;
                    } else if (value <= 16.71F) {
                        index = 26;
                    } else if (value <= 16.92F) {
                        index = 27;
                    } else if (value <= 17.12F) {
                        index = 28;
                    } else if (value <= 17.32F) {
                        index = 29;
                    } else if (value <= 17.53F) {
                        index = 30;
                    } else if (value <= 17.73F) {
                        index = 31;
                    } else if (value <= 17.93F) {
                        index = 32;
                    } else if (value <= 18.14F) {
                        index = 33;
                    } else if (value <= 18.34F) {
                        index = 34;
                    } else if (value <= 18.54F) {
                        index = 35;
                    } else if (value <= 18.75F) {
                        index = 36;
                    } else if (value <= 18.95F) {
                        index = 37;
                    } else if (value <= 19.15F) {
                        index = 38;
                    } else if (value <= 19.35F) {
                        index = 39;
                    } else if (value <= 19.56F) {
                        index = 40;
                    } else if (value <= 19.76F) {
                        index = 41;
                    } else if (value <= 19.96F) {
                        index = 42;
                    } else if (value <= 20.17F) {
                        index = 43;
                    } else if (value <= 20.37F) {
                        index = 44;
                    } else if (value <= 20.57F) {
                        index = 45;
                    } else if (value <= 20.78F) {
                        index = 46;
                    } else if (value <= 20.98F) {
                        index = 47;
                    } else if (value <= 21.18F) {
                        index = 48;
                    } else if (value <= 21.39F) {
                        index = 49;
                    } else if (value <= 21.59F) {
                        index = 50;
                    } else if (value <= 21.79F) {
                        index = 51;
                    } else if (value <= 22.0F) {
                        index = 52;
                    } else if (value <= 22.2F) {
                        index = 53;
                    } else if (value <= 22.6F) {
                        index = 54;
                    } else {
                        // Values above 22.6 end here, and so does NaN, because every comparison
                        // with NaN is false.
                        index = -1;
                    }
                    // The same index, including -1 (no row), goes to the fragment, the size list
                    // and the ring model.
                    fragment.selectedSizeIndex = index;
                    fragment.getBinding().sizeRecyclerView.scrollToPosition(index);
                    fragment.getSizeAdapter().selectedPosition = index;
                    // This runs after selectedPosition is set, so it sees the new index.
                    fragment.getSizeAdapter().notifyDataSetChanged();
                }
                // Both branches return the same Unit, so the caller cannot tell from the result
                // which branch ran.
                return unit;
        }
    }
}
