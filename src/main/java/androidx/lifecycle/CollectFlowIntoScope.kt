package androidx.lifecycle

import kotlinx.coroutines.flow.Flow

// Collects the flow and forwards each item to the receiving scope.
internal fun <T> o_2(flow: Flow<T>): suspend O_2.() -> Unit = {
    flow.collect(n_2(this))
}
