package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class j_2 : MediatorLiveData<Any?>() {

    var m: d_2? = null

    // Drops a pending cancellation and starts the block if it is not running yet.
    override fun onActive() {
        super.onActive()
        val m = this.m
        if (m != null) {
            // Cancelling the pending delayed stop keeps the block running when an observer returns
            // within the grace period.
            m.D?.cancel()
            m.D = null
            // Launch only when no block is running, so at most one runs at a time.
            if (m.C == null) {
                m.C = m.A.launch(block = c_2(m))
            }
        }
    }

    // Schedules the delayed cancellation of the running block on the main thread.
    override fun onInactive() {
        super.onInactive()
        val m = this.m
        if (m != null) {
            if (m.D != null) {
                error("Cancel call cannot happen without a maybeRun")
            }
            m.D = m.A.launch(Dispatchers.Main.immediate, block = b_2(m))
        }
    }

    // Suspension point called before a value is set; it has no work of its own.
    suspend fun k() {
    }

}
