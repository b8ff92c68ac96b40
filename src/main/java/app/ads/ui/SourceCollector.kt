/*
 * Collects the theme flow's strings with a SwitchCollector built from 2 and the given target, and
 * suspends until the flow completes.
 */
package app.ads.ui

import app.callbacks.SwitchCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope

class SourceCollector(
    val themeFlow: Flow<String>,
    val target: CollectTarget
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        themeFlow.collect(SwitchCollector(2, target))
    }
}
