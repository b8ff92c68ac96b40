package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Lets the target finish its pending work, then hands it the new value.
internal fun emitAfterPending(scope: LiveDataEmitScope, value: Any?): suspend CoroutineScope.() -> Unit = {
    scope.target.prepareEmit()
    scope.target.value = value
}
