/*
 * Robolectric tests of the main screen, which is MainActivity hosting MainFragment with a ring, a
 * ruler and a size list. The helpers start the activity, then alternate real sleeps with runs of
 * the paused main looper until asynchronous setup has finished. They also scroll the ruler to the
 * pixel offset of a value and fetch list rows by adapter position. The tests follow a ruler value
 * into the texts, the ring radius and the selected size, and also cover the seek bar, the unit
 * toggle, and overlap-free layout across rotation. Dark-theme contrast and the connectivity-driven
 * promotion button are checked as well. setUp resets static fields and tearDown clears
 * remote-config defaults, because both outlive a single test.
 */
package garrador.tech.quarevio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;

import app.ads.ui.AdsSettingsFragment;
import app.ui.list.UnitViewHolder;
import binding.ItemBinding;
import databinding.FragmentMainBinding;
import garrador.tech.quarevio.R;
import garrador.tech.quarevio.ui.activities.MainActivity;
import garrador.tech.quarevio.ui.fragments.MainFragment;
import ring.RingView;
import ruler.RulerView;
import utils.PreferencesUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainScreenTest {
    /**
     * Every test assigns this, through openScreen or directly, because tearDown always drives it
     * to destroy.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Play Core's fake update manager replaces the static one, so the screen's update check
        // never reaches a store.
        PreferencesUtils.appUpdateManager = new FakeAppUpdateManager(ApplicationProvider.getApplicationContext());
        // Static flags keep their values between tests in one process, so each test starts them at
        // false.
        MainActivity.exitPending = false;
        RulerView.sUserTouched = false;
    }

    @After
    public void tearDown() {
        // Ends the screen's observers: ConnectionLiveData is one object for all tests.
        controller.pause().stop().destroy();
        // Clears the promotion default set by the connectivity test, so later tests open the
        // screen without it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    private MainFragment fragment() {
        // Looked up again on each call because the container's fragment can change, as happens
        // when settings are opened.
        return (MainFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void idle(long ms) {
        // idleFor moves the paused main looper's clock ahead and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls the condition for up to 10 s of wall time, and fails with "timed out" after that.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep lets background threads progress, and the idle then runs 20 ms of
            // posted work they may have queued.
            Thread.sleep(5);
            idle(20);
        }
    }

    private static boolean rulerListens(MainFragment f) {
        try {
            // A non-null listener shows the ruler's scroll listener is installed; before the ruler
            // exists getRulerView can throw, which counts as not ready.
            return f.getRulerView().scrollView.listener != null;
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    /** Starts MainActivity and waits until the ruler listens and its opening scroll is over. */
    private MainFragment openScreen() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> fragment().getView() != null && rulerListens(fragment()));
        // 600 ms of looper time covers the ruler's opening scroll, so later scrolls start from
        // rest.
        idle(600);
        return fragment();
    }

    /** Touches the ruler, scrolls it to the px offset of value and waits for the debounced value. */
    private static void scrollRuler(MainFragment f, float value) throws InterruptedException {
        View scroll = f.getRulerView().scrollView;
        long now = SystemClock.uptimeMillis();
        // A down event is sent before the scroll, and no up event follows it.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        // 100 steps of 6 px a value after the start value 10, plus the opening step.
        scroll.scrollTo(6 * (Math.round((value - 10) * 100) + 1), 0);
        // The comparison is exact, so the scroll has to land on the value's step for the wait to
        // end.
        waitFor(() -> f.diameter == value);
    }

    private static ItemBinding row(FragmentMainBinding b, int position) {
        // The row must be scrolled in and laid out first; otherwise
        // findViewHolderForAdapterPosition returns null and the cast fails.
        b.sizeRecyclerView.scrollToPosition(position);
        idle(50);
        return ((UnitViewHolder) b.sizeRecyclerView.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void mainActivityHostsTheFragmentAndSendsTheTaskBackOnBack() {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        // Before start the activity asks for portrait; after resume and one idle it asks for USER.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        controller.start().resume().visible();
        idle(0);
        assertTrue(fragment().isAdded());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, controller.get().getRequestedOrientation());

        // The first back press leaves the activity running; only with exitPending set does back
        // finish it, and exitPending is then cleared.
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        MainActivity.exitPending = true;
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        assertFalse(MainActivity.exitPending);
    }

    @Test
    public void openingTheScreenBuildsRingRulerAndSizeList() throws InterruptedException {
        MainFragment f = openScreen();
        FragmentMainBinding b = f.getBinding();
        boolean ring = false;
        for (int i = 0; i < b.spaceSelection.getChildCount(); i++) {
            // |= keeps true once any child of spaceSelection is a RingView.
            ring |= b.spaceSelection.getChildAt(i) instanceof RingView;
        }
        assertTrue(ring);
        assertEquals(b.innerconstraintLayout, f.getRulerView().getParent());
        assertEquals(55, b.sizeRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, b.rulerProgress.getVisibility());
        // The ruler's opening value, 10 mm, reaches the ring.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 5f, f.getResources().getDisplayMetrics());
        // A 10 mm diameter gives a 5 mm radius, converted here to pixels with the display metrics
        // and compared exactly.
        waitFor(() -> f.getRingView().radius == px);
    }

    @Test
    public void scrollingTheRulerSizesTheRingTextsAndSelection() throws InterruptedException {
        MainFragment f = openScreen();
        FragmentMainBinding b = f.getBinding();
        scrollRuler(f, 16.1f);
        // 16.10 mm diameter, half of it 8.05 mm, and π × 16.10 ≈ 50.58 mm for the circumference.
        assertEquals("16.10 mm", b.diameterTextView.getText().toString());
        assertEquals("8.05 mm", b.radiusTextView.getText().toString());
        assertEquals("50.58 mm", b.circumferenceTextView.getText().toString());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 8.05f, f.getResources().getDisplayMetrics());
        assertEquals(px, f.getRingView().radius, 0.01f);
        // A 16.1 mm diameter is expected to select row 23, in both the adapter and the fragment.
        assertEquals(23, f.getSizeAdapter().selectedPosition);
        assertEquals(23, f.selectedSizeIndex);

        // 23 mm is past the last row (22.6): no row is selected.
        scrollRuler(f, 23f);
        // -1 stands for no selection in both places.
        assertEquals(-1, f.getSizeAdapter().selectedPosition);
        assertEquals(-1, f.selectedSizeIndex);
    }

    @Test
    public void seekBarMovesTheRing() throws InterruptedException {
        MainFragment f = openScreen();
        f.getBinding().ringSeekBar.setProgress(150);
        // Progress 150 gives an offset of 0.5 and progress 0 gives -1, both compared with zero
        // tolerance.
        assertEquals(0.5f, f.getRingView().getOffset(), 0f);
        f.getBinding().ringSeekBar.setProgress(0);
        assertEquals(-1f, f.getRingView().getOffset(), 0f);
    }

    @Test
    public void sizeRowShowsItsSizesAndATapHighlightsIt() throws InterruptedException {
        MainFragment f = openScreen();
        ItemBinding r = row(f.getBinding(), 5);
        // The value and its unit sit on separate lines; row 5 is 12.45 mm, and its sizes read 1,
        // B, 1 and 39 in the four columns.
        assertEquals("12.45\nmm", r.diameterValueText.getText().toString());
        assertEquals(Arrays.asList("1", "B", "1", "39"), Arrays.asList(r.usaValueText.getText().toString(),
                r.ukValueText.getText().toString(), r.indiaValueText.getText().toString(), r.italyValueText.getText().toString()));

        r.cardView.performClick();
        idle(50);
        assertEquals(5, f.getSizeAdapter().selectedPosition);
        // The row is fetched again after the click because a rebind can replace the holder; a
        // stroke of 5 marks the highlight.
        assertEquals(5, row(f.getBinding(), 5).cardView.getStrokeWidth());
        // The ruler then moves to the row's diameter.
        waitFor(() -> f.diameter == 12.45f);
    }

    @Test
    public void storedUnitSwitchesTextsAndList() throws InterruptedException {
        MainFragment f = openScreen();
        FragmentMainBinding b = f.getBinding();
        scrollRuler(f, 16.1f);
        b.unitCard.performClick();
        // The card toggles units: 16.10 mm / 25.4 ≈ 0.634, shown as 0.63 inch; the second click
        // below toggles back to mm.
        waitFor(() -> b.diameterTextView.getText().toString().equals("0.63 inch"));
        idle(50);
        assertEquals("0.42\ninch", row(b, 0).diameterValueText.getText().toString());
        b.unitCard.performClick();
        waitFor(() -> b.diameterTextView.getText().toString().equals("16.10 mm"));
    }

    private void rotate(String orientation) {
        // "+" adds the orientation on top of the test's qualifiers instead of replacing them.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        controller.configurationChange();
        // Past the constraint changes' transition.
        idle(500);
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A title fills its row: its text is what is drawn.
        int width = view.getId() == R.id.top_hint
                ? (int) Math.ceil(((TextView) view).getLayout().getLineWidth(0)) : view.getWidth();
        // Window coordinates, so rectangles from different parents can be compared.
        return new Rect(at[0], at[1], at[0] + width, at[1] + view.getHeight());
    }

    /** No part of the main screen covers another, and each lies inside the screen. */
    private static void assertApart(FragmentMainBinding b) {
        // The root's rectangle stands for the screen that every part must fit inside.
        Rect screen = onScreen(b.root);
        View[] parts = {b.titleTextView, b.menuButton, b.settingsButton, b.guideCard, b.unitCard,
                b.root.findViewById(R.id.spaceRemark), b.measureSection, b.diameterSection, b.radiusSection,
                b.circumferenceSection, b.rulerSection, b.sizeTitleSection, b.sizeRecyclerView};
        for (int i = 0; i < parts.length; i++) {
            // Hidden or gone parts are skipped, both as the part being checked and as the one it
            // is checked against.
            if (parts[i].getVisibility() != View.VISIBLE) {
                continue;
            }
            Rect part = onScreen(parts[i]);
            assertTrue(parts[i] + " off the screen", screen.contains(part));
            // j starts after i, so each pair is tested once.
            for (int j = i + 1; j < parts.length; j++) {
                assertFalse(parts[i] + " covers " + parts[j],
                        parts[j].getVisibility() == View.VISIBLE && Rect.intersects(part, onScreen(parts[j])));
            }
        }
    }

    private static int endMargin(View view) {
        // Assumes the view is a direct child of a ConstraintLayout; any other params type throws
        // ClassCastException.
        return ((ConstraintLayout.LayoutParams) view.getLayoutParams()).getMarginEnd();
    }

    private void rotationUndoesLandscape(boolean large) throws InterruptedException {
        MainFragment f = openScreen();
        FragmentMainBinding b = f.getBinding();
        // The large_layout resource must match the qualifiers the test runs under, so the right
        // layout is exercised.
        assertEquals(large, f.getResources().getBoolean(R.bool.large_layout));
        assertApart(b);
        rotate("land");
        assertApart(b);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, f.getResources().getConfiguration().orientation);
        // In landscape the separator shows, the unit card is gone and the guide card gets an end
        // margin; rotating back must undo all three.
        assertEquals(View.VISIBLE, b.sizeSeparator.getVisibility());
        assertEquals(View.GONE, b.unitCard.getVisibility());
        assertTrue(endMargin(b.guideCard) > 0);
        rotate("port");
        assertEquals(View.GONE, b.sizeSeparator.getVisibility());
        assertEquals(View.VISIBLE, b.unitCard.getVisibility());
        assertEquals(0, endMargin(b.guideCard));
        assertEquals(0, endMargin(b.rulerSection));
        assertApart(b);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rotationRelaysThePhoneLayout() throws InterruptedException {
        rotationUndoesLandscape(false);
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rotationRelaysTheLargeLayout() throws InterruptedException {
        rotationUndoesLandscape(true);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aViewMadeInLandscapeBehindTheSettingsIsLaidOutForIt() throws InterruptedException {
        MainFragment f = openScreen();
        f.getBinding().settingsButton.performClick();
        idle(100);
        // The rotation happens while settings cover the main screen, so the main view that returns
        // is the one created in landscape.
        rotate("land");
        ((AdsSettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .getBinding().actionRow0.performClick();
        // Waits for the returned main view's ruler to be listening and attached before the layout
        // is checked.
        waitFor(() -> f.getView() != null && rulerListens(f) && f.getRulerView().isAttachedToWindow());
        idle(500);
        assertEquals(View.VISIBLE, f.getBinding().sizeSeparator.getVisibility());
        assertApart(f.getBinding());
    }

    /** WCAG's contrast ratio of two colours. */
    private static double contrast(int one, int other) {
        // Color.luminance gives relative luminance from 0 to 1; adding 0.05 to both sides keeps
        // the ratio finite, so it runs from 1 upward.
        double a = Color.luminance(one) + 0.05;
        double b = Color.luminance(other) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    @Test
    @Config(qualifiers = "night")
    public void darkThemeKeepsTextsReadable() throws InterruptedException {
        FragmentMainBinding b = openScreen().getBinding();
        // 4.5 is WCAG's minimum ratio for normal-size text.
        assertTrue(contrast(b.titleTextView.getCurrentTextColor(), ((ColorDrawable) b.root.getBackground()).getColor()) > 4.5);
        assertTrue(contrast(b.diameterTextView.getCurrentTextColor(),
                ((GradientDrawable) b.diameterSection.getBackground()).getColor().getDefaultColor()) > 4.5);
        ItemBinding r = row(b, 3);
        assertTrue(contrast(r.usaValueText.getCurrentTextColor(), r.cardView.getCardBackgroundColor().getDefaultColor()) > 4.5);
    }

    @Test
    public void connectivityShowsThePromotionOnlyOnline() throws InterruptedException {
        // The default must be set before the screen opens, so the promotion is active from the
        // start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("promotionActive", true));
        MainFragment f = openScreen();
        ConnectivityManager cm = f.requireContext().getSystemService(ConnectivityManager.class);
        // Takes the first network callback the screen registered; the test expects at least one.
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        callback.onAvailable(ShadowNetwork.newInstance(1));
        idle(0);
        assertEquals(View.VISIBLE, f.getBinding().promotionButton.getVisibility());
        callback.onLost(ShadowNetwork.newInstance(1));
        idle(0);
        assertEquals(View.GONE, f.getBinding().promotionButton.getVisibility());
    }
}
