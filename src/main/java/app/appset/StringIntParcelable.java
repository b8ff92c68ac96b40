/*
 * Carries a string label and an int number across a Parcel in the SafeParcel field format, with
 * the label as field 1 and the number as field 2; CREATOR handles the reading side.
 */
package app.appset;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntParcelable
        extends AbstractSafeParcelable {

    // Static Fields ----------------------------------------------------------
    public static final Creator<StringIntParcelable>
            CREATOR = new ParcelCreator(1);

    // Fields -----------------------------------------------------------------
    public final String label;
    public final int number;

    // Constructors -----------------------------------------------------------
    public StringIntParcelable(String label, int number) {
        this.label = label;
        this.number = number;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position returned here must be passed to finishObjectHeader, which closes the
        // object after both fields are written. A reader matches the fields by the ids 1 and 2.
        final int headerStart = SafeParcelWriter.beginObjectHeader(out);
        // With the false flag, a null label is left out of the parcel instead of being written as
        // a null entry.
        SafeParcelWriter.writeString(out, 1, label, false);
        SafeParcelWriter.writeInt(out, 2, number);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
