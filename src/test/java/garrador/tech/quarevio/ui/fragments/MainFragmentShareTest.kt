/*
 * Checks the main screen's share and storage-permission paths. Each test object builds its own
 * MainActivity, after installing a fake update manager and clearing the lifecycle library's static
 * view-model factory. nextStarted runs the main looper and sleeps in turns, discarding started
 * activities until one matches or 30 s pass. One test follows the menu button to a chooser holding
 * a PNG send intent. The other feeds denied results into onRequestPermissionsResult and expects
 * the settings dialog activity, or, once a rationale is allowed, the rationale dialog fragment.
 */
package garrador.tech.quarevio.ui.fragments

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import garrador.tech.quarevio.R
import garrador.tech.quarevio.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
import utils.PreferencesUtils
import viewmodel.MainViewModelTest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainFragmentShareTest {
    /**
     * The initializer runs once per test object; the fake manager and the factory reset must come
     * before setup, which creates the screen.
     */
    private val controller = run {
        PreferencesUtils.appUpdateManager = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())
        // Lifecycle's shared AndroidViewModelFactory would keep an earlier test's Application.
        AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
    /**
     * Read right after setup, which relies on the fragment already being attached to the
     * container.
     */
    private val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /** Runs the main looper until an activity that [wanted] accepts is started, for up to 30 s. */
    private fun nextStarted(wanted: (Intent) -> Boolean): Intent? {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            while (true) {
                // Drains every activity started so far, dropping those the predicate rejects,
                // before sleeping and idling again.
                val intent = shadowOf(controller.get().application).nextStartedActivity ?: break
                if (wanted(intent)) return intent
            }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theShareControlSavesTheCardAndOffersIt() {
        // Registers the test's Media provider under the "media" authority, so saving the card has
        // a content provider to write to.
        Robolectric.setupContentProvider(MainViewModelTest.Media::class.java, "media")
        fragment.binding.menuButton.performClick()

        val chooser = nextStarted { it.action == Intent.ACTION_CHOOSER }!!
        // The chooser carries the actual send intent in EXTRA_INTENT, which must send a PNG.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
    }

    @Test
    fun aDeniedPermissionOpensTheSettingsDialogOrIsAskedAgain() {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        // Permanently denied: the system has no rationale to show any more.
        fragment.onRequestPermissionsResult(1, permissions, denied)
        assertNotNull(nextStarted { it.component?.className == AppSettingsDialogHolderActivity::class.java.name })

        // With a rationale now allowed for the permission, the same denial is expected to produce
        // the rationale dialog instead of the settings screen.
        shadowOf(controller.get().packageManager).setShouldShowRequestPermissionRationale(permissions[0], true)
        fragment.onRequestPermissionsResult(1, permissions, denied)
        // One idle lets the child fragment transaction commit before the dialog is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("RationaleDialogFragmentCompat"))
    }
}
