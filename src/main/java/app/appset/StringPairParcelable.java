package app.appset;

import android.os.Parcel;

import safeparcel.AbstractSafeParcelable;

import parcels.ParcelWriter;

public final class StringPairParcelable
        extends AbstractSafeParcelable {

    // Static Fields ----------------------------------------------------------
    public static final Creator<StringPairParcelable> CREATOR =  new ParcelCreator(0);

    // Fields -----------------------------------------------------------------
    public final String first;
    public final String second;

    // Constructors -----------------------------------------------------------
    public StringPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObject returns the start position that finishObject needs to close the object.
        // Fields 1 and 2 are written between the two calls, and readers match them by these ids.
        final int j = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeString(out, 1, first);
        ParcelWriter.writeString(out, 2, second);
        ParcelWriter.finishObject(out, j);
    }
}
