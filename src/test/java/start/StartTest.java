/*
 * Robolectric tests that follow the app from start-up through its ad, splash, tutorial and video
 * screens. They also check how the video surface scales. Every test runs with PlaybackParamsShadow
 * and with the 1 s media length set before it. The app field, Holder's remote config and the
 * shared preferences are global state that the tests read and write. nextScreen is the common way
 * to wait, in simulated time, for an activity to open the next one.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import app.quarevio.share.Holder;

import com.google.android.gms.ads.appopen.AppOpenAd;

import databinding.TutorialBinding;
import databinding.VideoTutorialBinding;

import garrador.tech.quarevio.R;
import garrador.tech.quarevio.ui.activities.MainActivity;
import garrador.tech.quarevio.ui.activities.SplashActivity;
import garrador.tech.quarevio.ui.activities.TutorialActivity;
import garrador.tech.quarevio.ui.activities.VideoTutorialActivity;
import garrador.tech.quarevio.ui.app.RingApp;
import garrador.tech.scalablevideo.ScalableVideoSurface;

import databinding.SplashBinding;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import scaling.ScalableType;
import utils.PreferencesUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackParamsShadow.class)
public final class StartTest {
    /**
     * The cast requires the manifest's application class to be RingApp; any other class fails with
     * ClassCastException here.
     */
    private final RingApp app = ApplicationProvider.getApplicationContext();

    @Before
    public void videosLastOneSecond() {
        // Runs before each test. Every MediaPlayer then reports a 1000 ms length with no
        // preparation delay, so anything that waits for a video to end is done after 1 s of looper
        // time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Advances the main looper in 100 ms steps, at most 100 of them (10 s). After each step it
     * returns the first activity start the activity has recorded.
     */
    private static Intent nextScreen(Activity activity) {
        for (int ms = 0; ms < 10_000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("no next screen");
    }

    @Test
    public void appSetsUpRemoteConfigAndUpdatesAndShowsTheAppOpenAdOnStart() {
        assertEquals("ca-app-pub-3940256099942544/9257395921", Holder.getRemoteConfig().getString("appOpenAdUnit"));
        // assertSame checks that the exact settings object in Holder is the one applied to remote
        // config, not just an equal copy.
        assertSame(Holder.configSettings, Holder.getRemoteConfig().getConfigSettings());
        assertNotNull(PreferencesUtils.appUpdateManager);
        Robolectric.setupContentProvider(InitializationProvider.class); // starts ProcessLifecycleOwner, as at process start
        // Idling after the load runs the callbacks posted to the main looper, so appOpenAd holds
        // the loaded ad before it is read.
        app.appOpenAdManager.loadAd(app);
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd ad = app.appOpenAdManager.appOpenAd;
        // Starting an activity takes the process lifecycle to ON_START. The idle that follows runs
        // the posted show, which reports shown and then dismissed in one step.
        Robolectric.buildActivity(VideoTutorialActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("shown on ON_START", ad.getFullScreenContentCallback());
        // After dismissal the manager must hold a freshly loaded ad, so the old reference no
        // longer matches it.
        assertNotSame("reloaded after it closed", ad, app.appOpenAdManager.appOpenAd);
        assertFalse(app.appOpenAdManager.isShowingAd);
    }

    @Test
    public void splashPlaysItsVideoThenOpensTheTutorialOnFirstLaunch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        assertEquals(ScalableType.CENTER_CROP, splash.getBinding().video.scalableType);
        Intent next = nextScreen(splash);
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // With no FIRST_LAUNCH flag saved, the tutorial is opened with IS_FROM_MAIN true.
        // tutorialButtons shows how that flag changes the buttons.
        assertTrue(next.getBooleanExtra("IS_FROM_MAIN", false));
    }

    @Test
    public void splashOpensMainAfterTheFirstLaunchEvenWithNoAd() {
        // commit() writes synchronously, so the flag is already false when the splash reads it.
        PreferencesUtils.getPreferences(app).edit().putBoolean("FIRST_LAUNCH", false).commit();
        // An empty ad unit id makes the shown loaders (AdLoader.loadAd, FullScreenAd.serve) report
        // a load error. This checks that main still opens with no ad.
        Holder.getRemoteConfig().setDefaultsAsync(Collections.singletonMap("appOpenAdUnit", ""));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertFalse(app.appOpenAdManager.isAdAvailable());
    }

    private static Intent launchIntent() {
        // The literal must match the application id. getLaunchIntentForPackage returns null when
        // no launcher activity is found for it.
        return ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("garrador.tech.quarevio");
    }

    @Test
    public void tutorialButtons() {
        TutorialActivity first = Robolectric.buildActivity(TutorialActivity.class,
                new Intent().putExtra("IS_FROM_MAIN", true)).setup().get();
        TutorialBinding b = (TutorialBinding) first.getBinding();
        assertEquals(View.GONE, b.btnBack.getVisibility());
        // The secondary button advances the text to entry 1 of tutorial_steps.
        b.btnSecondaryAction.performClick();
        assertEquals(app.getResources().getStringArray(R.array.tutorial_steps)[1], b.tutorialText.getText().toString());
        b.btnAction.performClick();
        assertEquals(VideoTutorialActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // On the first-launch tutorial, back sends the task to the background instead of finishing
        // the activity.
        first.onBackPressed();
        assertTrue(shadowOf(first).isTaskMovedToBack());
        // getNextStartedActivity consumes one recorded start per call. The earlier call took the
        // video tutorial, so this one sees main.
        b.btnLetsMeasure.performClick();
        assertFalse(PreferencesUtils.getPreferences(app).getBoolean("FIRST_LAUNCH", true));
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        TutorialActivity fromSettings = Robolectric.buildActivity(TutorialActivity.class,
                new Intent().putExtra("IS_FROM_MAIN", false)).setup().get();
        TutorialBinding s = (TutorialBinding) fromSettings.getBinding();
        // Opened from settings, the tutorial hides the lets-measure button, and its back button
        // finishes the activity.
        assertEquals(View.GONE, s.btnLetsMeasure.getVisibility());
        s.btnBack.performClick();
        assertTrue(fromSettings.isFinishing());
    }

    @Test
    public void videoTutorialPlaysTheRawVideoAndClosesAtItsEnd() {
        VideoTutorialActivity activity = Robolectric.buildActivity(VideoTutorialActivity.class).setup().get();
        ShadowVideoView video = shadowOf(((VideoTutorialBinding) activity.getBinding()).videoView);
        // The URI is expected to end in the raw resource id, e.g. "/" followed by the number that
        // R.raw.tutorial_video holds.
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.tutorial_video));
        // The listeners are called directly with a null player. onPrepared must start playback,
        // and onCompletion must finish the activity.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scalableVideoSurfaceScalesByItsType() throws Exception {
        // Inflating the splash layout without an activity yields the surface as a plain view.
        ScalableVideoSurface surface = SplashBinding.inflate(LayoutInflater.from(app)).video;
        surface.setRawData(R.raw.tutorial_video);
        // The view is 100 by 200 and the video 200 by 100. The scales are relative to the video
        // stretched to the view. CENTER_CROP scales the video by max(100/200, 200/100) = 2 to 400
        // by 200, which is X 4 and Y 1 against 100 by 200.
        surface.layout(0, 0, 100, 200);
        surface.applyScaleTransform(200, 100);
        float[] crop = new float[9];
        surface.getTransform(new Matrix()).getValues(crop);
        assertEquals(4f, crop[Matrix.MSCALE_X], 1e-4);
        assertEquals(1f, crop[Matrix.MSCALE_Y], 1e-4);
        surface.scalableType = ScalableType.FIT_CENTER;
        // FIT_CENTER uses min(0.5, 2) = 0.5, giving 100 by 50, which is X 1 and Y 0.25.
        surface.applyScaleTransform(200, 100);
        float[] fit = new float[9];
        surface.getTransform(new Matrix()).getValues(fit);
        assertEquals(1f, fit[Matrix.MSCALE_X], 1e-4);
        assertEquals(0.25f, fit[Matrix.MSCALE_Y], 1e-4);
        // As high as the view but twice as wide: fitted, not kept at its own size.
        surface.scalableType = ScalableType.CENTER_INSIDE;
        surface.applyScaleTransform(200, 100);
        float[] inside = new float[9];
        surface.getTransform(new Matrix()).getValues(inside);
        assertEquals(0.25f, inside[Matrix.MSCALE_Y], 1e-4);
    }
}
