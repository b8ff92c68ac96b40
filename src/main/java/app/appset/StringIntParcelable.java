package app.appset;

import android.os.Parcel;

import safeparcel.AbstractSafeParcelable;

import parcels.ParcelWriter;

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
        final int j = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeString(out, 1, label);
        // The int field gets a manual header for id 2 with size 4. This matches the four bytes
        // that writeInt writes next.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(number);
        ParcelWriter.finishObject(out, j);
    }
}
