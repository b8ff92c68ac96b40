package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun b_2(runner: d_2): suspend CoroutineScope.() -> Unit = {
    // When there are no active observers, wait for a grace period before stopping the block.
    delay(timeMillis = runner.x)
    // Stop the running block only if no observer became active in the meantime.
    if (!runner.y.hasActiveObservers()) {
        // Clearing the job lets the next f call launch the block again from scratch.
        runner.C?.cancel()
        runner.C = null
    }
}
