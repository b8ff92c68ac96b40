package callbacks

import app.model.ConverterHolder
import app.model.RegionFormat
import viewmodel.MainViewModel
import garrador.tech.quarevio.ui.fragments.MainFragment

/** A tapped row of the size list: it becomes the selected size, which the ruler then moves to. */
class UnitSelectionCallback(val fragment: MainFragment) : (RegionFormat) -> Unit {
    override fun invoke(item: RegionFormat) {
        fragment.selectedSizeIndex = ConverterHolder.regionFormats.indexOf(item)
        (fragment.ringModel.value as MainViewModel).ringSize.value = item.diameter
    }
}
