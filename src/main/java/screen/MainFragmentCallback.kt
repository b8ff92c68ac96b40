package screen

import android.view.View
import app.quarevio.share.Holder
import garrador.tech.quarevio.ui.fragments.MainFragment

/** Connectivity on the main screen (kind 0): the promotion button shows only online, while a promotion is active. */
class MainFragmentCallback(val fragment: MainFragment, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        fragment.binding.promotionButton?.visibility =
            if (connected && Holder.get().promotion.isActive) View.VISIBLE else View.GONE
    }
}
