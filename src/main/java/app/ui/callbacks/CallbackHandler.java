package app.ui.callbacks;

import C2.j_2;
import C2.p_2;

import listeners.TaskCompleteListener;

import O4.k_2;

import X4.l_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import garrador.tech.quarevio.ui.fragments.MainFragment;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import review.CoroutineUtils;

import main.MainActivity;

import j2.e_2;

import j3.c_2;

import ring.RingView;

import ruler.RulerView;

import x2.y_2;

/**
 * Dispatches on kind: 0 handles a finished review-info task, and every other value handles a new
 * ruler position.
 */
public final class CallbackHandler implements l_2 {
    public final int kind;
    public final KeyEvent.Callback target;
    public final Object argument;

    public CallbackHandler(KeyEvent.Callback target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object h(Object input) {
        k_2 unit = k_2.a;
        int kind = this.kind;
        // This default is never read, because every branch of the cascade below assigns index
        // before it is used.
        int index = 1;
        Object argument = this.argument;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 needs a FragmentActivity target, an X4.a_2 argument and a j3.a_2 input,
                // or these casts throw ClassCastException.
                Activity activity = (FragmentActivity) target;
                X4.a_2 taskCompleted = (X4.a_2) argument;
                j3.a_2 taskResult = (j3.a_2) input;
                V3.a_2.j("$activity", activity);
                V3.a_2.j("$taskCompleted", taskCompleted);
                V3.a_2.j("it", taskResult);
                e_2 manager = CoroutineUtils.manager;
                // CoroutineUtils.manager must be assigned before this callback runs; if it is
                // null, this path throws instead of returning.
                if (manager == null) {
                    V3.a_2.i0("manager");
                    throw null;
                }
                j3.b_2 reviewInfo = (j3.b_2) taskResult;
                p_2 task;
                // When y is set, no dialog activity is started, but the listener below is still
                // attached, here to the task from y_2.w(null).
                if (reviewInfo.y) {
                    task = y_2.w(null);
                } else {
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.x);
                    // Carries the calling activity's current system UI visibility flags under
                    // "window_flags".
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    j_2 holder = new j_2();
                    // The receiver posts on manager.z's handler and is tied to holder, whose task
                    // (holder.a) is the one the listener waits on.
                    intent.putExtra("result_receiver", new c_2((Handler) manager.z, holder));
                    activity.startActivity(intent);
                    task = holder.a;
                }
                V3.a_2.i("launchReviewFlow(...)", task);
                // Both branches reach this line, so taskCompleted is always wrapped and attached
                // exactly once.
                task.k(new TaskCompleteListener(1, taskCompleted));
                return unit;
            default:
                // Any kind other than 0 lands here: the target must be a RulerView, the argument a
                // MainFragment and the input an Integer position.
                RulerView ruler = (RulerView) target;
                MainFragment fragment = (MainFragment) argument;
                float value = ruler.positionToValue((Integer) input);
                fragment.stepSize = value;
                RingView ringView = fragment.ringView;
                if (ringView == null) {
                    V3.a_2.i0("ringView");
                    throw null;
                }
                android.content.Context context = ringView.getContext();
                V3.a_2.i("getContext(...)", context);
                // The value is halved before conversion, so a ruler value of 16.0 passes 8.0 to P.
                ringView.radius = V3.a_2.P(context, value / 2.0F);
                ringView.invalidate();
                fragment.updateTextSizes(value);
                // Only ruler changes made while RulerView.sUserTouched is set change the
                // selection; other changes resize the ring and text only.
                if (RulerView.sUserTouched) {
                    // Bounds ascend and each value takes the first bound it does not exceed, so
                    // the order must be kept. For example, 10.5 gives 0 and 12.0 gives 3 (above
                    // 11.84, at most 12.04). Steps are about 0.2 apart, except 10.72 to 11.63 and
                    // 22.2 to 22.6.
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
                        index = -1;
                    }
                    // The same index, including -1, goes to the fragment, the activity's list and
                    // the ring model; fragment.P() must be a MainActivity.
                    fragment.selectedUnit = index;
                    ((MainActivity) fragment.P()).unitList.b0(index);
                    fragment.getRingModel().selectedIndex = index;
                    // This runs after selectedIndex is set, so it sees the new index.
                    fragment.getRingModel().a.b();
                }
                return unit;
        }
    }
}
