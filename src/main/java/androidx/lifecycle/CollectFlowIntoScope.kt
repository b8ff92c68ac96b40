package androidx.lifecycle

import kotlinx.coroutines.flow.Flow

// Collects the flow and forwards each item to the receiving scope.
internal fun <T> collectIntoScope(flow: Flow<T>): suspend LiveDataEmitScope.() -> Unit = {
    flow.collect(EmitCollector(this))
}
