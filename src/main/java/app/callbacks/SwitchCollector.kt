package app.callbacks

import app.ads.ui.CollectTarget
import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected setting to the target; kind 2 is the theme. */
class SwitchCollector(private val kind: Int, private val target: CollectTarget) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (kind == 2) {
            target.showTheme(value)
        }
    }
}
