/*
 * Checks that the two app-set parcelables keep each of their fields after being written to a
 * Parcel and read back through their CREATOR.
 */
package app.appset;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelablesTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the read position at the end of the data. Rewinding to 0 makes the
        // creator read from the first value written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void appSetParcelsReadBackTheirFields() {
        StringPairParcelable pair = roundTrip(new StringPairParcelable("1.0", "app.pkg"), StringPairParcelable.CREATOR);
        assertEquals("1.0 app.pkg", pair.first + " " + pair.second);
        StringIntParcelable id = roundTrip(new StringIntParcelable("id-7", 2), StringIntParcelable.CREATOR);
        assertEquals("id-7 2", id.label + " " + id.number);
    }
}
