/*
 * Bridges a Tasks API task to a Kotlin function: onComplete calls action whether the task
 * succeeded, failed or was cancelled.
 */
package listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

/** Runs a function when a task ends, whatever its result. */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Function0 action;

    public TaskCompleteListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        // The task is not read, so action cannot tell success from failure.
        action.invoke();
    }
}
