package ads

import garrador.tech.quarevio.ui.activities.SplashActivity

/** Leaves the splash once the app-open ad is over, or at once when there is none to show. */
class AdDismissCallback(private val activity: SplashActivity) : AppOpenAdManager.OnShowAdCompleteListener {
    override fun onShowAdComplete() {
        activity.navigateToMain()
    }
}
