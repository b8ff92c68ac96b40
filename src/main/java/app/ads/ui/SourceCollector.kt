package app.ads.ui

import app.callbacks.SwitchCollector
import app.flow.FlowData
import kotlinx.coroutines.CoroutineScope

class SourceCollector(
    val scope: FlowData,
    val source: CollectTarget
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.collect(SwitchCollector(2, source))
    }
}
