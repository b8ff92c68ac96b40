package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Lets the target finish its pending work, then hands it the new value.
internal fun N_2(scope: O_2, value: Any?): suspend CoroutineScope.() -> Unit = {
    scope.a.k()
    scope.a.value = value
}
