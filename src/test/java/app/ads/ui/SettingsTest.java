/*
 * Drives the main activity under Robolectric to the ads-settings screen and checks what its rows
 * do: going back, picking the length unit and the theme and storing them, switching the app
 * suggestion, opening the store and the tutorial, and showing the interstitial and native ads that
 * Remote Config turns on. Every test calls open, which builds a new activity and clears the
 * DataStore preferences, so choices made in one test don't reach the next. reset clears the static
 * ad state and AppCompat's delegate list before each test. end tears the activity down and
 * restores the night mode. Waits go through waitFor, which moves the paused main looper forward in
 * small steps.
 */
package app.ads.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AlertDialog;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.fragment.app.FragmentManager;

import app.model.DistanceUnit;
import app.model.UserPreferencesKt;
import app.ui.list.UnitViewHolder;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import databinding.FragmentSettingsBinding;
import garrador.tech.quarevio.R;
import garrador.tech.quarevio.ui.activities.MainActivity;
import garrador.tech.quarevio.ui.fragments.MainFragment;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import state.AdState;
import utils.PreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set only by open and used by end to tear the activity down, so every test has to call open;
     * otherwise end fails on a null controller.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The first activity instance. After a theme change the controller holds a new activity, and
     * the theme test compares the two to tell that the activity was recreated.
     */
    private MainActivity activity;
    private AdsSettingsFragment fragment;

    @Before
    public void reset() {
        // AdState is static, so a loaded, showing or loading ad from an earlier test would
        // otherwise carry into this one.
        AdState.interstitialAd = null;
        AdState.isShowing = false;
        AdState.isLoading = false;
        // Ads start off; the tests that need them call ads(true) before open.
        ads(false);
        // A theme change recreates every live AppCompat activity: those that earlier tests left behind go.
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }

    @After
    public void end() {
        controller.pause().stop().destroy();
        // The default night mode is static and the theme test sets it to MODE_NIGHT_YES, so it is
        // put back to follow the system for the tests that run later.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void ads(boolean enabled) {
        // Remote Config defaults: the adsEnabled flag, and the unit names that the interstitial
        // and native ad loads are given.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Map.of("adsEnabled", enabled, "interstitialAdUnit", "interstitial", "nativeAdUnit", "native"));
    }

    private FragmentSettingsBinding open() throws InterruptedException {
        // -1 skips the size-list tap and goes straight to settings.
        return open(-1);
    }

    /** Opens the main screen, taps the size list's row (if not -1), then the settings button. */
    private FragmentSettingsBinding open(int row) throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // main fragment's transaction is queued.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Empties the DataStore synchronously before the looper runs, so the settings screen
        // starts from unset values: unit mm and theme System.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> PreferencesKt.edit(
                UserPreferencesKt.getUserPreferencesDataStore(activity), (prefs, c2) -> {
                    ((MutablePreferences) prefs).clear();
                    return Unit.INSTANCE;
                }, c));
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Runs the queued fragment transaction, so the container holds the main fragment when it
        // is looked up.
        idle();
        MainFragment main = (MainFragment) fragments.findFragmentById(R.id.fragment_container);
        if (row >= 0) {
            // RecyclerView creates holders only for rows it has laid out, so the loop scrolls to
            // the row and lets layout run until a holder exists for that position.
            waitFor(() -> {
                main.getBinding().sizeRecyclerView.scrollToPosition(row);
                return main.getBinding().sizeRecyclerView.findViewHolderForAdapterPosition(row) != null;
            });
            click(((UnitViewHolder) main.getBinding().sizeRecyclerView.findViewHolderForAdapterPosition(row)).binding.cardView);
        }
        click(main.getBinding().settingsButton);
        // The settings button replaces the main fragment in the same container, so the same id now
        // finds the settings fragment.
        fragment = (AdsSettingsFragment) fragments.findFragmentById(R.id.fragment_container);
        return fragment.getBinding();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier check) throws InterruptedException {
        // Tries at most 300 times. Each try sleeps 10 ms of real time and then moves the looper 10
        // ms, so the wait is about 3 s at most. The real sleep gives work on other threads, such
        // as DataStore writes and ad loads, time to post its results.
        for (int i = 0; i < 300 && !check.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Checks once more after the loop, so a condition that never became true fails the test
        // here.
        assertTrue(check.getAsBoolean());
    }

    private String stored(Preferences.Key<String> key) throws InterruptedException {
        // Blocks on the first snapshot that the DataStore emits. A key that was never written
        // reads back as null.
        Preferences prefs = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(UserPreferencesKt.getUserPreferencesDataStore(activity).getData(), c));
        return prefs.get(key);
    }

    private static void click(View row) {
        row.performClick();
        // Runs all work the click posted, so the next assertion sees its result.
        idle();
    }

    @Test
    public void backRowLeavesSettings() throws Exception {
        // Row 0 is the back row: it removes the settings fragment and the main fragment comes
        // back.
        click(open().actionRow0);
        assertFalse(fragment.isAdded());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
    }

    @Test
    public void unitRowsShowAnInterstitialThenStoreTheUnit() throws Exception {
        ads(true);
        FragmentSettingsBinding binding = open();
        waitFor(() -> binding.valueText.getText().toString().equals("mm"));
        // Row 5 opens the unit choices and row 6, mm, closes them again. While no ad is loaded,
        // picking a unit applies it at once.
        click(binding.actionRow5);
        assertEquals(View.VISIBLE, binding.hiddenDimensions.getVisibility());
        click(binding.actionRow6);
        assertEquals(View.GONE, binding.hiddenDimensions.getVisibility());
        // Waits until the interstitial has loaded so that the next pick goes through the ad.
        waitFor(() -> AdState.interstitialAd != null);

        click(binding.actionRow5);
        // performClick without idling, so the checks run while the ad is showing and before the
        // looper has run anything. The store still holds mm at that point, because the unit is
        // written only later.
        binding.actionRow7.performClick();
        assertTrue(AdState.isShowing);
        assertEquals("mm", stored(UserPreferencesKt.unitKey));
        // Once the looper runs, the unit becomes inch in the text and in the store, and the
        // choices have closed.
        waitFor(() -> binding.valueText.getText().toString().equals("inch"));
        assertEquals("inch", stored(UserPreferencesKt.unitKey));
        assertEquals(View.GONE, binding.hiddenDimensions.getVisibility());
        click(binding.actionRow0);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Back on the main screen, the fragment's unit system follows the stored unit.
        waitFor(() -> main.getUnitSystem() == DistanceUnit.INCH);
    }

    @Test
    public void themeRowsStoreAndApplyTheThemeAndTheMainScreenKeepsTheChosenSize() throws Exception {
        // Opens with size-list row 5 selected. The test later checks that this choice survives the
        // activity being recreated.
        FragmentSettingsBinding binding = open(5);
        waitFor(() -> binding.themeValueText.getText().toString().equals("System"));
        // Row 8 opens the theme choices and row 10 picks Dark. The pick is stored and becomes
        // AppCompat's default night mode, which recreates the activity.
        click(binding.actionRow8);
        assertEquals(View.VISIBLE, binding.hiddenTheme.getVisibility());
        click(binding.actionRow10);
        assertEquals(View.GONE, binding.hiddenTheme.getVisibility());
        waitFor(() -> binding.themeValueText.getText().toString().equals("Dark"));
        assertEquals("Dark", stored(UserPreferencesKt.themeKey));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The activity comes back in the dark theme; back on the main screen the ruler, the ring and
        // the texts show the size chosen before.
        waitFor(() -> controller.get() != activity);
        // The recreated activity runs with the night bit set in its configuration.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // The recreated activity brings back the settings fragment, whose back row returns to the
        // main screen.
        click(((AdsSettingsFragment) fragments.findFragmentById(R.id.fragment_container)).getBinding().actionRow0);
        MainFragment main = (MainFragment) fragments.findFragmentById(R.id.fragment_container);
        // Row 5 stands for a 12.45 mm diameter. The ring radius is half of it, 6.225 mm, turned
        // into pixels with the display metrics, checked to within 0.01 px.
        waitFor(() -> main.diameter == 12.45f);
        assertEquals("12.45 mm", main.getBinding().diameterTextView.getText().toString());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 12.45f / 2, main.getResources().getDisplayMetrics()),
                main.getRingView().radius, 0.01f);
    }

    @Test
    public void appSuggestionStoreAndTutorialRows() throws Exception {
        FragmentSettingsBinding binding = open();
        SharedPreferences prefs = PreferencesUtils.getPreferences(activity);
        // SHOW_CUSTOM_APP_AD is unset and reads as true, which shows On. Row 13 opens the choices,
        // row 2 writes false and closes them, and row 1 switches it back on.
        assertEquals("On", binding.customAppAdStatus.getText().toString());
        click(binding.actionRow13);
        assertEquals(View.VISIBLE, binding.hiddenAppSuggestion.getVisibility());
        click(binding.actionRow2);
        assertFalse(prefs.getBoolean("SHOW_CUSTOM_APP_AD", true));
        assertEquals("Off", binding.customAppAdStatus.getText().toString());
        assertEquals(View.GONE, binding.hiddenAppSuggestion.getVisibility());
        click(binding.actionRow13);
        click(binding.actionRow1);
        assertEquals("On", binding.customAppAdStatus.getText().toString());

        // No store app is installed: the developer page opens in the browser.
        ShadowApplication app = shadowOf(activity.getApplication());
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the https developer page is given a resolver, so row 3
        // falls back to the browser link.
        app.checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")), browser);
        click(binding.actionRow3);
        assertEquals("https", app.getNextStartedActivity().getData().getScheme());
        // With checks off, every intent counts as started, so row 4's market link is recorded as
        // it is, the same way CommonUtils.launchAppAction builds it.
        app.checkActivities(false);
        click(binding.actionRow4);
        assertEquals("market://details?id=" + activity.getPackageName(), app.getNextStartedActivity().getDataString());
        click(binding.actionRow12);
        Intent tutorial = app.getNextStartedActivity();
        assertEquals("garrador.tech.quarevio.ui.activities.TutorialActivity", tutorial.getComponent().getClassName());
        // The tutorial gets IS_FROM_MAIN set to false, and it is not the default, because the
        // default passed here is true.
        assertFalse(tutorial.getBooleanExtra("IS_FROM_MAIN", true));
    }

    @Test
    public void dismissedInterstitialRunsTheActionOffersAdFreeAndReloads() throws Exception {
        ads(true);
        FragmentSettingsBinding binding = open();
        click(binding.actionRow6);
        waitFor(() -> AdState.interstitialAd != null);
        // With an ad loaded, picking inch shows the interstitial. The unit change happens only
        // once the ad is closed, and the Go ad free dialog follows it.
        click(binding.actionRow7);
        waitFor(() -> binding.valueText.getText().toString().equals("inch"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Go ad free", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNotEquals("", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Go ad free", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The neutral button stores GO_AD_FREE as false, and a new interstitial is loaded
        // afterwards.
        click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertFalse(PreferencesUtils.getPreferences(activity).getBoolean("GO_AD_FREE", true));
        waitFor(() -> AdState.interstitialAd != null && !AdState.isLoading);

        // A show that fails (the activity is finishing) runs the action without the dialog.
        PreferencesUtils.getPreferences(activity).edit().putBoolean("GO_AD_FREE", true).apply();
        // A finishing activity makes the show fail. The unit still changes to mm, nothing is
        // showing, and no new dialog appears, even though GO_AD_FREE is true again.
        activity.finish();
        click(binding.actionRow6);
        waitFor(() -> binding.valueText.getText().toString().equals("mm"));
        assertFalse(AdState.isShowing);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void nativeAdIsRenderedWhenAdsAreEnabled() throws Exception {
        ads(true);
        FragmentSettingsBinding binding = open();
        // With ads on, the container gets one NativeAdView whose headline, call-to-action and
        // media views are filled from the loaded native ad.
        waitFor(() -> binding.nativeAdContainer.getChildCount() == 1);
        NativeAdView ad = (NativeAdView) binding.nativeAdContainer.getChildAt(0);
        assertEquals("Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Open", ((TextView) ad.getCallToActionView()).getText().toString());
        assertSame(ad.getNativeAd().getMediaContent(), ad.getMediaView().getMediaContent());
    }
}
