/*
 * Collects every string from the theme flow with the shared NightModeSelector instance and
 * suspends until the flow completes.
 */
package app.ads.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope

class ScopeCollector(
    val themeFlow: Flow<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        themeFlow.collect(NightModeSelector.INSTANCE)
    }
}
