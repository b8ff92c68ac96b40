/*
 * Parcelable value holding a diameter and four size labels, one for each region group; equality,
 * hashing and toString use all five fields. The constructor requires non-null labels, so hashCode
 * calls hashCode on each string without null checks. writeToParcel writes the diameter first, then
 * usCa, ukIrAuNz, inCnJpSa and itEspNlCh, and any reader of the parcel needs that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import intrinsics.Intrinsics;
import creator.CreatorFactory;

public final class RegionFormat implements Parcelable {
   public static final Parcelable.Creator<RegionFormat> CREATOR = new CreatorFactory(9);
   public final String inCnJpSa;
   public final String itEspNlCh;
   public final String ukIrAuNz;
   public final String usCa;
   public final float diameter;

   public RegionFormat(float diameter, String usCa, String ukIrAuNz, String inCnJpSa, String itEspNlCh) {
      super();
      // Each label must be non-null; the diameter is not checked.
      Intrinsics.checkNotNullParameter("us_ca", usCa);
      Intrinsics.checkNotNullParameter("uk_ir_au_nz", ukIrAuNz);
      Intrinsics.checkNotNullParameter("in_cn_jp_sa", inCnJpSa);
      Intrinsics.checkNotNullParameter("it_esp_nl_ch", itEspNlCh);
      this.diameter = diameter;
      this.usCa = usCa;
      this.ukIrAuNz = ukIrAuNz;
      this.inCnJpSa = inCnJpSa;
      this.itEspNlCh = itEspNlCh;
   }

   /**
    * No file descriptors are written, so the contents mask is 0.
    */
   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      boolean result;
      // The same instance skips every field check and falls through to true.
      if(this != other) {
         if(!(other instanceof RegionFormat)) {
            result = false;
            return result;
         }

         RegionFormat format = (RegionFormat)other;
         // Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, matching
         // floatToIntBits in hashCode.
         if(Float.compare(this.diameter, format.diameter) != 0) {
            result = false;
            return result;
         }

         if(!Intrinsics.areEqual(this.usCa, format.usCa)) {
            result = false;
            return result;
         }

         if(!Intrinsics.areEqual(this.ukIrAuNz, format.ukIrAuNz)) {
            result = false;
            return result;
         }

         if(!Intrinsics.areEqual(this.inCnJpSa, format.inCnJpSa)) {
            result = false;
            return result;
         }

         if(!Intrinsics.areEqual(this.itEspNlCh, format.itEspNlCh)) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public int hashCode() {
      // Folds with 31 in field order: (((bits*31 + us)*31 + uk)*31 + in)*31 + it.
      int hash = Float.floatToIntBits(this.diameter) * 31;
      hash = (hash + this.usCa.hashCode()) * 31;
      hash = (hash + this.ukIrAuNz.hashCode()) * 31;
      hash = (hash + this.inCnJpSa.hashCode()) * 31;
      return this.itEspNlCh.hashCode() + hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Data(diameter=");
      builder.append(this.diameter);
      builder.append(", us_ca=");
      builder.append(this.usCa);
      builder.append(", uk_ir_au_nz=");
      builder.append(this.ukIrAuNz);
      builder.append(", in_cn_jp_sa=");
      builder.append(this.inCnJpSa);
      builder.append(", it_esp_nl_ch=");
      return builder.append(this.itEspNlCh).append(")").toString();
   }

   public void writeToParcel(Parcel p, int f) {
      Intrinsics.checkNotNullParameter("dest", p);
      p.writeFloat(this.diameter);
      p.writeString(this.usCa);
      p.writeString(this.ukIrAuNz);
      p.writeString(this.inCnJpSa);
      p.writeString(this.itEspNlCh);
   }
}
