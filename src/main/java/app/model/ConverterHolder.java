/*
 * Forces the lazy region format list during static initialization, so regionFormats is filled as
 * soon as the class loads.
 */
package app.model;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import providers.SwitchSupplier;

public abstract class ConverterHolder {
   public static final Lazy regionFormatsLazy;
   /**
    * The 55 standard ring sizes, smallest first.
    */
   public static final List<RegionFormat> regionFormats;

   static {
      SwitchSupplier supplier = new SwitchSupplier(1);
      regionFormatsLazy = LazyKt.lazy(supplier);
      regionFormats = (List<RegionFormat>) regionFormatsLazy.getValue();
   }
}
