package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Runs block z for live data y in scope A while it has observers, and stops it x ms after the last
// one leaves; B runs when the block completes. C is the running block, D the pending stop.
internal class d_2(
    val y: j_2,
    val z: suspend O_2.() -> Unit,
    val x: Long,
    val A: CoroutineScope,
    val B: () -> Unit
) {
    var C: Job? = null
    var D: Job? = null
}

// The scope the block emits into: each value is set on the target a on the main thread.
internal class O_2(val a: j_2, context: CoroutineContext) {
    private val coroutineContext = context + Dispatchers.Main.immediate

    suspend fun emit(value: Any?) = withContext(coroutineContext, N_2(this, value))
}

// Hands each collected item to the scope.
internal class n_2(private val scope: O_2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = scope.emit(value)
}
