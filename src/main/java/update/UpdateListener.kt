package update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import utils.PreferencesUtils

/**
 * The answer of the Play update check. Kind 0 (onCreate): an available update that may be
 * installed at once starts the immediate update flow. Kind 1 (onResume): an immediate update that
 * was left running is shown again.
 */
class UpdateListener(val activity: Activity, val kind: Int) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        val start = when (kind) {
            0 -> info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            else -> info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        }
        if (start) {
            PreferencesUtils.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 17
    }
}
