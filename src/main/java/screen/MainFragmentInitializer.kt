package screen

import androidx.lifecycle.ViewModelProvider
import app.model.ConverterHolder
import app.quarevio.share.RingPaints
import viewmodel.MainViewModel
import app.ui.list.UnitAdapter
import callbacks.UnitSelectionCallback
import garrador.tech.quarevio.ui.fragments.MainFragment

/** The values of MainFragment's lazies, by kind: 0 the size list's adapter, 1 the share card's paints, 2 the screen's model. */
class MainFragmentInitializer(val fragment: MainFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> UnitAdapter(UnitSelectionCallback(fragment)).also { it.differ.submitList(ConverterHolder.regionFormats) }
        1 -> RingPaints(fragment.requireContext())
        else -> ViewModelProvider(fragment)[MainViewModel::class.java]
    }
}
