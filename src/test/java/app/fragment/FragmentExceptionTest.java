/*
 * Checks the FragmentContainerException messages. Kind 1 ends with the not-a-FragmentContainerView
 * text and kind 0 starts with the fragment-tag text. The exception keeps the fragment, and
 * building one with a null container throws NullPointerException.
 */
package app.fragment;

import static org.junit.Assert.*;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentExceptionTest {
    @Test
    public void containerViolationsNameFragmentAndContainer() {
        Fragment fragment = new Fragment();
        FrameLayout container = new FrameLayout(ApplicationProvider.getApplicationContext());
        FragmentContainerException wrong = new FragmentContainerException(fragment, container, 1);
        assertTrue(wrong.getMessage().endsWith("which is not a FragmentContainerView"));
        assertSame(fragment, wrong.fragment);
        assertTrue(new FragmentContainerException(fragment, container, 0).getMessage().startsWith("Attempting to use <fragment> tag"));
        assertThrows(NullPointerException.class, () -> new FragmentContainerException(fragment, null, 1));
    }
}
