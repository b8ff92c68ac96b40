/*
 * Turns safe-parcel data into one of four parcelable types, chosen by the kind given to the
 * constructor. createFromParcel reads the object header to find where the data ends. It then walks
 * the field headers up to that point and keeps each recognized field in a local. At the end it
 * builds the object for its kind from those locals. newArray returns a typed array for the same
 * kind.
 */
package app.appset;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.dialog.NamedVersion;
import play.services.connection.ParcelableResponse;

/**
 * Reads the safe-parcels back, by kind: 0 StringPairParcelable, 1 StringIntParcelable, 10
 * ParcelableResponse, 14 NamedVersion. Fields are matched by id; unknown ones are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop; the loop reads headers until
        // the data position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text1 = null;
        String text2 = null;
        int number = 0;
        // version stays -1 when field 3 is absent, so a NamedVersion built without it carries -1.
        long version = -1L;
        Bundle extras = null;
        NamedVersion[] features = null;
        ConnectionTelemetryConfiguration telemetry = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // The kind 10 branches come first, so a response reads ids 1 and 2 as a bundle and a
            // typed array rather than as a string or an int.
            if (kind == 10 && id == 1) {
                extras = SafeParcelReader.createBundle(parcel, header);
            } else if (kind == 10 && id == 2) {
                features = SafeParcelReader.createTypedArray(parcel, header, NamedVersion.CREATOR);
            } else if (kind == 10 && id == 4) {
                telemetry = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
            } else if (id == 1 && kind != 10) {
                text1 = SafeParcelReader.createString(parcel, header);
            } else if (id == 2 && kind == 0) {
                text2 = SafeParcelReader.createString(parcel, header);
            } else if (id == 2 || id == 3 && kind == 10) {
                number = SafeParcelReader.readInt(parcel, header);
            } else if (id == 3 && kind == 14) {
                version = SafeParcelReader.readLong(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at end, for example when a field ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 0:
                return new StringPairParcelable(text1, text2);
            case 1:
                return new StringIntParcelable(text1, number);
            case 10:
                ParcelableResponse response = new ParcelableResponse();
                response.extras = extras;
                response.features = features;
                response.version = number;
                response.connectionResult = telemetry;
                return response;
            // Any kind other than 0, 1 and 10 lands here and builds a NamedVersion from number,
            // version and text1.
            default:
                return new NamedVersion(number, version, text1);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new StringPairParcelable[size];
            case 1:
                return new StringIntParcelable[size];
            case 10:
                return new ParcelableResponse[size];
            default:
                return new NamedVersion[size];
        }
    }
}
