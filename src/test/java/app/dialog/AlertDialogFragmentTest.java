/*
 * Checks that AlertDialogFragment returns a dialog that was set on it unchanged. One built with an
 * int argument creates an AlertDialog only after it has been added to an activity, and later calls
 * return that same dialog. Also checks that a NamedVersion survives a Parcel round trip.
 */
package app.dialog;

import static org.junit.Assert.*;

import android.app.*;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertDialogFragmentTest {
    @Test
    public void createsTheGivenDialogOrOneEmptyAlert() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.dialog = new Dialog(activity);
        assertSame(fragment.dialog, fragment.onCreateDialog(null));
        AlertDialogFragment empty = new AlertDialogFragment(0);
        // Before it is added to an activity, the call throws NullPointerException. After commitNow
        // adds it, the same call builds the dialog.
        assertThrows(NullPointerException.class, () -> empty.onCreateDialog(null));
        activity.getFragmentManager().beginTransaction().add(empty, "empty").commitNow();
        Dialog created = empty.onCreateDialog(null);
        assertTrue(created instanceof AlertDialog);
        // A second call returns the dialog already built instead of making a new one.
        assertSame(created, empty.onCreateDialog(null));
    }

    @Test
    public void namedVersionParcelsItsResolvedVersion() {
        // With -1 as its second argument, the read-back copy is equal to the original and its
        // versionCode is 3, the first argument.
        NamedVersion feature = new NamedVersion(3, -1L, "app_set_id");
        Parcel parcel = Parcel.obtain();
        feature.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        NamedVersion read = NamedVersion.CREATOR.createFromParcel(parcel);
        assertEquals(feature, read);
        assertEquals(3L, read.versionCode);
    }
}
