package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Runs the block in a scope bound to the target, then reports completion.
internal fun c_2(runner: d_2): suspend CoroutineScope.() -> Unit = {
    val emitScope = O_2(runner.y, this.coroutineContext)
    runner.z(emitScope)

    runner.B()
}
