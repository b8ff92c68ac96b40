package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Runs the block in a scope bound to the target, then reports completion.
internal fun runBlock(runner: LiveDataBlockRunner): suspend CoroutineScope.() -> Unit = {
    val emitScope = LiveDataEmitScope(runner.liveData, this.coroutineContext)
    runner.block(emitScope)

    runner.onDone()
}
