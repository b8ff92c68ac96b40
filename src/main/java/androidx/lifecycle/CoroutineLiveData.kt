package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FlowLiveData : MediatorLiveData<Any?>() {

    @JvmField
    var runner: LiveDataBlockRunner? = null

    // Drops a pending cancellation and starts the block if it is not running yet.
    override fun onActive() {
        super.onActive()
        val runner = this.runner
        if (runner != null) {
            // Cancelling the pending delayed stop keeps the block running when an observer returns
            // within the grace period.
            runner.cancellationJob?.cancel()
            runner.cancellationJob = null
            // Launch only when no block is running, so at most one runs at a time.
            if (runner.runningJob == null) {
                runner.runningJob = runner.scope.launch(block = runBlock(runner))
            }
        }
    }

    // Schedules the delayed cancellation of the running block on the main thread.
    override fun onInactive() {
        super.onInactive()
        val runner = this.runner
        if (runner != null) {
            if (runner.cancellationJob != null) {
                error("Cancel call cannot happen without a maybeRun")
            }
            runner.cancellationJob = runner.scope.launch(Dispatchers.Main.immediate, block = cancelAfterTimeout(runner))
        }
    }

    // Suspension point called before a value is set; it has no work of its own.
    suspend fun prepareEmit() {
    }

}
