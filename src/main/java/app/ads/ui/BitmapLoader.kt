/*
 * Builds a bitmap from the fragment's ring paints and binding, sized by the selected size row when
 * one is chosen, and hands it to the main view model to save. If building throws, the exception is
 * caught and nothing is saved.
 */
package app.ads.ui

import app.model.ConverterHolder
import app.model.RegionFormat
import databinding.FragmentMainBinding
import app.quarevio.share.RingPaints
import viewmodel.MainViewModel
import garrador.tech.quarevio.ui.fragments.MainFragment
import kotlinx.coroutines.CoroutineScope

class BitmapLoader(
    val fragment: MainFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { captureBitmap() }.onSuccess { bitmap ->
            val viewModel = fragment.ringModel.value as MainViewModel
            viewModel.saveBitmap(bitmap)
        }
    }

    private suspend fun captureBitmap() =
        if (fragment.selectedSizeIndex != -1) {
            val sizeRow: RegionFormat = ConverterHolder.regionFormats[fragment.selectedSizeIndex]
            val ringPaints = fragment.ringPaintsLazy.value as RingPaints
            ringPaints.createBitmap(sizeRow, fragment.getBinding2() as FragmentMainBinding)
        } else {
            val ringPaints = fragment.ringPaintsLazy.value as RingPaints
            ringPaints.createBitmap(null, fragment.getBinding2() as FragmentMainBinding)
        }
}
