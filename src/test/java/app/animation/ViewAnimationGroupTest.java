/*
 * Checks that ViewAnimationGroup gives each of its ViewCompat animators the group's delay, starts
 * them together and reports only one start and one end for the whole set through its listener.
 */
package app.animation;

import static org.junit.Assert.*;

import android.view.View;

import androidx.core.view.*;
import androidx.test.core.app.ApplicationProvider;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewAnimationGroupTest {
    @Test
    public void startsTheSetTogetherAndReportsOneStartAndOneEnd() {
        List<String> events = new ArrayList<>();
        ViewAnimationGroup group = new ViewAnimationGroup();
        View view = new View(ApplicationProvider.getApplicationContext());
        ViewPropertyAnimatorCompat move = ViewCompat.animate(view).translationX(10f).setDuration(100);
        group.animators.add(move);
        group.animators.add(ViewCompat.animate(new View(view.getContext())).alpha(0f).setDuration(200));
        group.delay = 50L;
        group.listener = new ViewPropertyAnimatorListenerAdapter() {
            public void onAnimationStart(View v) { events.add("start"); }
            public void onAnimationEnd(View v) { events.add("end"); }
        };
        group.start();
        // The group's 50 ms delay is set on each animator when start is called.
        assertEquals(50L, move.getStartDelay());
        // One second covers the 50 ms delay and the longer 200 ms animator, so both finish.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Two animators run, yet the listener hears one start and one end.
        assertEquals(List.of("start", "end"), events);
        assertEquals(10f, view.getTranslationX(), 0f);
        // started is false again once the set has ended.
        assertFalse(group.started);
    }
}
