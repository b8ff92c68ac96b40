/*
 * Parcelable pair of a name and a version, compared and hashed by name and effective version.
 * getVersion gives the effective version: the stored long, or the int default when that long is
 * -1. equals, hashCode, toString and writeToParcel all use that effective value, so objects with
 * different raw fields can still be equal.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.appset.ParcelCreator;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Objects.ToStringHelper;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedVersion extends AbstractSafeParcelable {
   public static final Parcelable.Creator<NamedVersion> CREATOR = new ParcelCreator(14);
   public final int defaultVersion;
   public final String name;
   public final long versionCode;

   public NamedVersion(int defaultVersion, long versionCode, String name) {
      this.name = name;
      this.defaultVersion = defaultVersion;
      this.versionCode = versionCode;
   }

   /**
    * Gets version 1 and default -1; the default has no effect because getVersion only uses it when
    * versionCode is -1.
    */
   public NamedVersion(String name) {
      this.name = name;
      this.versionCode = 1L;
      this.defaultVersion = -1;
   }

   public final boolean equals(Object other) {
      boolean result = false;
      if(other instanceof NamedVersion) {
         NamedVersion version = (NamedVersion)other;
         String name = this.name;
         // Names match when both are null or equal; otherwise result stays false.
         if(name != null && name.equals(version.name) || name == null && version.name == null) {
            if(this.getVersion() == version.getVersion()) {
               result = true;
            } else {
               result = false;
            }
         }
      }

      return result;
   }

   public final long getVersion() {
      long version = this.versionCode;
      // -1 means no version code was given.
      if(version == -1L) {
         // Example: NamedVersion(7, -1L, "a") reports 7, while NamedVersion(7, 3L, "a") reports 3.
         version = (long)this.defaultVersion;
      }

      return version;
   }

   public final int hashCode() {
      int hash = Arrays.hashCode(new Object[]{this.name, Long.valueOf(this.getVersion())});
      return hash;
   }

   public final String toString() {
      ToStringHelper helper = Objects.toStringHelper(this);
      helper.add("name", this.name);
      helper.add("version", Long.valueOf(this.getVersion()));
      return helper.toString();
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, this.name, false);
      // Field 2 keeps the raw default and field 3 the effective version, so field 3 is -1 only
      // when both raw values are -1.
      SafeParcelWriter.writeInt(parcel, 2, this.defaultVersion);
      long version = this.getVersion();
      SafeParcelWriter.writeLong(parcel, 3, version);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
