package screen

import androidx.lifecycle.Observer
import app.model.DistanceUnit
import app.quarevio.share.RingPaints
import garrador.tech.quarevio.ui.fragments.MainFragment

/**
 * MainFragment's observers, by kind. 0: the unit setting ("mm" or "inch") switches the result
 * texts, the size list and the share card. 1: a ring size chosen in the list moves the ruler to it,
 * once the view's own ruler is built (RulerSetup then moves a new ruler to the chosen size).
 */
class MainFragmentObserver(val fragment: MainFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val metric = value != "inch"
                fragment.unitSystem = if (metric) DistanceUnit.MM else DistanceUnit.INCH
                fragment.getSizeAdapter().useMetric = metric
                (fragment.ringPaintsLazy.value as RingPaints).useMetric = metric
                fragment.getSizeAdapter().notifyDataSetChanged()
                fragment.loadData()
            }
            else -> runCatching { fragment.rulerView }.getOrNull()?.takeIf { it.isAttachedToWindow }
                ?.animateToValue(value as Float, 400L)
        }
    }
}
