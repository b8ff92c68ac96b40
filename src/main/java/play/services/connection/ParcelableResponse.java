/*
 * Parcelable payload with an extras Bundle, an array of NamedVersion, an int version and a
 * ConnectionTelemetryConfiguration. writeToParcel stores them as SafeParcel fields 1 to 4 inside
 * one object header, and readers rebuild instances through CREATOR.
 */
package play.services.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.appset.ParcelCreator;
import app.dialog.NamedVersion;

public final class ParcelableResponse extends AbstractSafeParcelable {
    /**
     * Parcels are turned back into instances through this creator.
     */
    public static final Parcelable.Creator<ParcelableResponse> CREATOR = new ParcelCreator(10);
    public Bundle extras;
    public NamedVersion[] features;
    public int version;
    public ConnectionTelemetryConfiguration connectionResult;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field must be written between this beginObjectHeader call and the
        // finishObjectHeader call that closes it with start; the reader relies on field ids 1 to 4.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, SafeParcelWriter writes nothing for a null extras,
        // features or connectionResult, so the reader finds that field absent.
        SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
        // flags are passed on to each NamedVersion element and to connectionResult when they write
        // themselves.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.features, flags, false);
        // version is a primitive, so field 3 is always present.
        SafeParcelWriter.writeInt(parcel, 3, this.version);
        SafeParcelWriter.writeParcelable(parcel, 4, this.connectionResult, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
