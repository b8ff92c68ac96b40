package play.services.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.dialog.d_2;

import play.services.connection.g_2;

import m2.a_2;

public final class ParcelableResponse extends a_2 {
    public static final Parcelable.Creator<ParcelableResponse> CREATOR = new g2.d_2(10);
    public Bundle extras;
    public d_2[] features;
    public int version;
    public g_2 connectionResult;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field must be written between this h0 call and the k0 call that closes it with
        // start; the reader relies on field ids 1 to 4.
        int start = s2.g_2.h0(parcel, 20293);
        s2.g_2.X(parcel, 1, this.extras);
        s2.g_2.e0(parcel, 2, this.features, flags);
        // Field 3 gets an explicit header from m0 with 4, matching the four bytes of the int
        // written next.
        s2.g_2.m0(parcel, 3, 4);
        parcel.writeInt(this.version);
        s2.g_2.a0(parcel, 4, this.connectionResult, flags);
        s2.g_2.k0(parcel, start);
    }
}
