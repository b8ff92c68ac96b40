package app.ads.ui

import app.callbacks.SwitchCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope

class SourceCollector(
    val scope: Flow<String>,
    val source: CollectTarget
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.collect(SwitchCollector(2, source))
    }
}
