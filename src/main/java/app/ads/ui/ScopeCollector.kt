package app.ads.ui

import app.flow.FlowData
import kotlinx.coroutines.CoroutineScope

class ScopeCollector(
    val scope: FlowData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Suspends until the flow completes, passing every value to NightModeSelector.
        scope.collect(NightModeSelector)
    }
}
