/*
 * Creates a ruler view on the IO dispatcher. On success it hides the ruler progress, stores the
 * ruler on the fragment, then adds it and animates it to the view model's ring size on the main
 * dispatcher. It then sets up the size list's recycler, hides the size progress and may start the
 * bubble animation. If creating the ruler fails, none of this runs and invoke returns a failed
 * Result.
 */
package app.ads.ui

import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentMainBinding
import app.ui.list.SpacingDecoration
import ruler.RulerView
import app.quarevio.share.Holder
import extensions.gone
import app.view.PreDrawAction
import garrador.tech.quarevio.ui.fragments.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewmodel.MainViewModel

class RulerSetup(
    val fragment: MainFragment,
    val binding: FragmentMainBinding,
) : suspend (CoroutineScope) -> Result<RulerView> {
    override suspend fun invoke(scope: CoroutineScope): Result<RulerView> {
        // Only the ruler's construction is inside runCatching, so an exception thrown in the
        // onSuccess block propagates out of invoke.
        return runCatching {
            withContext(Dispatchers.IO) {
                RulerView(fragment.requireContext())
            }
        }.onSuccess { ruler ->
            (fragment.getBinding2() as FragmentMainBinding).rulerProgress.gone()
            fragment.rulerView = ruler
            val rulerView = fragment.rulerView
            // The construction ran on IO, so adding the view and starting its animation are
            // switched to the main dispatcher.
            withContext(Dispatchers.Main) {
                fragment.addRulerView(rulerView)
                (fragment.ringModel.value as MainViewModel).ringSize.value?.let { rulerView.animateToValue(it, 400L) }
            }
            val recycler = (fragment.getBinding2() as FragmentMainBinding).recycler
            recycler.setLayerType(1, null)
            recycler.setLayoutManager(LinearLayoutManager(recycler.getContext()))
            recycler.setAdapter(fragment.getSizeAdapter())
            recycler.addItemDecoration(SpacingDecoration())
            recycler.getViewTreeObserver().addOnPreDrawListener(PreDrawAction(2, recycler))
            (fragment.getBinding2() as FragmentMainBinding).sizeProgress.gone()
            // The bubble animation runs only if the holder, its promotion and the active flag are
            // all present and true. Any null skips it.
            if (Holder.get()
                    .let { if (it == null) null else it.promotion }
                    .let { if (it == null) null else it.isActive() } == true
            ) {
                fragment.runBubbleAnimation(binding)
            }
        }
    }
}
