package app.appset;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        // beginObjectHeader returns the start position that finishObjectHeader needs to close the
        // object. Fields 1 and 2 are written between the two calls, and readers match them by
        // these ids.
        final int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, first, false);
        SafeParcelWriter.writeString(out, 2, second, false);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
