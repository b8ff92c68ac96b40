package creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.RegionFormat;

/**
 * The Parcelable creators of the app's own values, by kind. Kind 9: RegionFormat, read in the
 * order it writes itself (diameter, then the four region strings).
 */
public final class CreatorFactory implements Parcelable.Creator<RegionFormat> {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public RegionFormat createFromParcel(Parcel source) {
        return new RegionFormat(source.readFloat(), source.readString(), source.readString(), source.readString(), source.readString());
    }

    @Override
    public RegionFormat[] newArray(int size) {
        return new RegionFormat[size];
    }
}
