package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun cancelAfterTimeout(runner: LiveDataBlockRunner): suspend CoroutineScope.() -> Unit = {
    // When there are no active observers, wait for a grace period before stopping the block.
    delay(timeMillis = runner.timeoutInMs)
    // Stop the running block only if no observer became active in the meantime.
    if (!runner.liveData.hasActiveObservers()) {
        // Clearing the job lets the next onActive call launch the block again from scratch.
        runner.runningJob?.cancel()
        runner.runningJob = null
    }
}
