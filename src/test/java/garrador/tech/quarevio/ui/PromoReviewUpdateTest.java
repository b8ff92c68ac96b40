/*
 * Runs the real application class, with no replacement application configured, to test the
 * start-up features the main screen shows. open starts MainActivity and runs the main looper
 * between short real sleeps until the size list's progress view is gone. promotion writes
 * remote-config defaults that choose whether the promotion button, its texts, its bubble and its
 * link behave. Other tests replace the static review and update managers with Play Core fakes to
 * count launched review flows, and to follow an update from available to in progress across a
 * resume.
 */
package garrador.tech.quarevio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import databinding.FragmentMainBinding;
import garrador.tech.quarevio.R;
import garrador.tech.quarevio.ui.activities.MainActivity;
import garrador.tech.quarevio.ui.app.RingApp;
import garrador.tech.quarevio.ui.fragments.MainFragment;
import review.ReviewManagerHolder;
import utils.PreferencesUtils;

/** From the app's start (RingApp): promotion, referral link, in-app review, in-app update. */
@RunWith(RobolectricTestRunner.class)
public class PromoReviewUpdateTest {
    /**
     * The cast works because no configured application replaces the app's own one.
     */
    private final RingApp app = ApplicationProvider.getApplicationContext();
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // The first test destroys its first controller itself before reopening, so this only ever
        // destroys the latest one.
        controller.pause().stop().destroy();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MainFragment fragment() {
        return (MainFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Starts MainActivity and waits until the ruler and size list are set up. */
    private FragmentMainBinding open() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // idle() runs tasks that are already due without moving the clock; the 10 s wall-time
        // limit ends the wait with "timed out".
        for (long end = System.currentTimeMillis() + 10_000; fragment().getBinding().sizeProgress.getVisibility() != View.GONE; Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment().getBinding();
    }

    /**
     * An empty link is used to reach the error toast; the name is shown behind "Try ".
     */
    private static void promotion(boolean active, String link) {
        Map<String, Object> values = new HashMap<>();
        values.put("promotionActive", active);
        values.put("promotionMessage", "Ring sale");
        values.put("promotionName", "Garrador");
        values.put("promotionLink", link);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    @Test
    public void activePromotionShowsButtonTextsAndTheBubbleOnce() throws InterruptedException {
        promotion(true, "");
        FragmentMainBinding b = open();
        assertEquals(View.VISIBLE, b.promotionButton.getVisibility());
        assertEquals("Ring sale", b.promotionalTextView.getText().toString());
        assertEquals("Try Garrador", b.promotionTitleTextView.getText().toString());
        assertEquals(View.GONE, b.bubbleDrawable.getVisibility());
        // The bubble is hidden at open, shown after 1600 ms, hidden again 4000 ms later, and still
        // hidden 2000 ms after that, so it shows once.
        idle(1600);
        assertEquals(View.VISIBLE, b.bubbleDrawable.getVisibility());
        assertEquals(View.VISIBLE, b.promotionalTextView.getVisibility());
        idle(4000);
        assertEquals(View.GONE, b.bubbleDrawable.getVisibility());
        idle(2000);
        assertEquals(View.GONE, b.bubbleDrawable.getVisibility());
        // Destroyed here so the screen can be opened again without a promotion; tearDown destroys
        // the second controller.
        controller.pause().stop().destroy();

        // No active promotion: no button and no bubble.
        promotion(false, "");
        b = open();
        assertEquals(View.GONE, b.promotionButton.getVisibility());
        idle(2000);
        assertEquals(View.GONE, b.bubbleDrawable.getVisibility());
    }

    @Test
    public void promotionButtonLogsAndOpensTheLinkOrToasts() throws InterruptedException {
        promotion(true, "https://example.com/ref");
        FragmentMainBinding b = open();
        b.promotionButton.performClick();
        // The click starts an ACTION_VIEW activity on the configured link.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/ref", opened.getDataString());
        // The analytics event reaches the log under the FirebaseAnalytics tag, and the first entry
        // must name it.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("REFERRAL_LINK_CLICKED"));

        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, and the click is expected to show this toast instead.
        shadowOf(app).checkActivities(true);
        b.promotionButton.performClick();
        assertEquals("Your internet might be off, please turn on and try again", ShadowToast.getTextOfLatestToast());

        promotion(true, "");
        // The link is now empty and the expected toast changes to the generic error.
        b.promotionButton.performClick();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyThirdMainViewLaunchesTheReview() throws InterruptedException {
        // The stored count starts at 1 before the screen is first created.
        PreferencesUtils.getPreferences(app).edit().putInt("REVIEW_COUNT", 1).commit();
        open();
        List<ReviewInfo> launched = new ArrayList<>();
        // Installed after open, so only a flow launched by the later view creation is recorded.
        ReviewManagerHolder.manager = new FakeReviewManager(app) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched.add(info);
                return super.launchReviewFlow(activity, info);
            }
        };
        // Settings, then back: the main screen's view is created a third time.
        fragment().getBinding().settingsButton.performClick();
        idle(100);
        controller.get().onBackPressed();
        idle(100);
        // One review flow is launched and the stored count is reset to 0.
        assertEquals(1, launched.size());
        assertEquals(0, PreferencesUtils.getPreferences(app).getInt("REVIEW_COUNT", -1));
    }

    @Test
    public void updateStartsWhenAvailableAndResumesWhenInProgress() throws InterruptedException {
        // RingApp's real manager: without a store the request fails and the screen goes on.
        Task<AppUpdateInfo> noStore = PreferencesUtils.appUpdateManager.getAppUpdateInfo();
        idle(100);
        // The request must have finished and failed by the time 100 ms of looper time has run.
        assertTrue(noStore.isComplete() && !noStore.isSuccessful());

        List<Integer> started = new ArrayList<>();
        FakeAppUpdateManager fake = new FakeAppUpdateManager(app) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int code) {
                started.add(info.updateAvailability());
                return super.startUpdateFlowForResult(info, type, activity, code);
            }
        };
        // The fake reports version code 2 as available and allows only an immediate update.
        fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        PreferencesUtils.appUpdateManager = fake;
        open();
        assertTrue(fake.isImmediateFlowVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        // Accepting the update and starting its download put it in progress; the pause and resume
        // then start the flow again, which adds the second availability to the list.
        controller.pause().resume();
        idle(100);
        assertEquals(List.of(UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS), started);
    }
}
