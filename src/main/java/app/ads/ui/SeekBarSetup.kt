/*
 * Creates a ring view on the IO dispatcher and stores it on the fragment. It then starts ruler
 * setup in the given scope, adds the ring view on the main dispatcher and attaches a progress
 * listener to the ring seek bar. If creating the ring view fails, invoke returns at once.
 */
package app.ads.ui

import databinding.FragmentMainBinding
import ring.RingView
import garrador.tech.quarevio.ui.fragments.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SeekBarSetup(
    val fragment: MainFragment,
    val binding: FragmentMainBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            withContext(Dispatchers.IO) {
                RingView(fragment.requireContext())
            }
        }.let { output ->
            if (output.isFailure) {
                return
            }
            fragment.ringView = output.getOrThrow()
            // Ruler setup runs concurrently with the steps below, and its Result is not read here.
            scope.async(block = RulerSetup(fragment, binding))
            val ringView = fragment.ringView
            withContext(Dispatchers.Main) {
                fragment.addRingView(ringView)
            }
            binding.ringSeekBar.setOnSeekBarChangeListener(SeekBarProgressListener(fragment))
        }
    }
}
