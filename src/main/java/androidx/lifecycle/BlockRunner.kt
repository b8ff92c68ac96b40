package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Runs block for liveData in scope while it has observers, and stops it timeoutInMs ms after the
// last one leaves; onDone runs when the block completes. runningJob is the running block,
// cancellationJob the pending stop.
internal class LiveDataBlockRunner(
    val liveData: FlowLiveData,
    val block: suspend LiveDataEmitScope.() -> Unit,
    val timeoutInMs: Long,
    val scope: CoroutineScope,
    val onDone: () -> Unit
) {
    var runningJob: Job? = null
    var cancellationJob: Job? = null
}

// The scope the block emits into: each value is set on the target on the main thread.
internal class LiveDataEmitScope(val target: FlowLiveData, context: CoroutineContext) {
    private val coroutineContext = context + Dispatchers.Main.immediate

    suspend fun emit(value: Any?) = withContext(coroutineContext, emitAfterPending(this, value))
}

// Hands each collected item to the scope.
internal class EmitCollector(private val scope: LiveDataEmitScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = scope.emit(value)
}
