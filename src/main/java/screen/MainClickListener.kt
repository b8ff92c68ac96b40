package screen

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import app.ads.ui.AdsSettingsFragment
import app.model.DistanceUnit
import app.model.UserPreferencesKt
import garrador.tech.quarevio.R
import garrador.tech.quarevio.ui.activities.MainActivity
import garrador.tech.quarevio.ui.activities.TutorialActivity
import garrador.tech.quarevio.ui.fragments.MainFragment
import kotlinx.coroutines.launch

/**
 * The main screen's buttons, by kind: 0 shares the result (after the storage permission below SDK 29), 1 opens
 * the settings over the main screen, 2 stores the other unit (mm or inch) in the settings, 3 opens the tutorial.
 */
class MainClickListener(val fragment: MainFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // From SDK 29 the card goes through MediaStore, which needs no storage permission.
            0 -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) fragment.requestStoragePermission() else fragment.onPermissionsGranted(1, emptyList())
            1 -> {
                // Back then closes the settings instead of leaving the app.
                MainActivity.exitPending = true
                fragment.parentFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, AdsSettingsFragment())
                    .addToBackStack(null)
                    .commit()
            }
            2 -> {
                val unit = if (fragment.unitSystem == DistanceUnit.MM) "inch" else "mm"
                fragment.lifecycleScope.launch {
                    UserPreferencesKt.getUserPreferencesDataStore(fragment.requireContext()).edit { it[UserPreferencesKt.unitKey] = unit }
                }
            }
            else -> fragment.startActivity(
                Intent(fragment.requireContext(), TutorialActivity::class.java).putExtra("IS_FROM_MAIN", false)
            )
        }
    }
}
