package androidx.lifecycle

import k5.FlowData

// Collects the flow and forwards each item to the receiving scope.
internal fun <T> o_2(flow: FlowData<T>): suspend O_2.() -> Unit = {
    flow.collect(n_2(this))
}
