package app.model;

import util.JsonSerializer;
import providers.SwitchSupplier;

public abstract class ConverterHolder {
   /**
    * Built once when the class first loads and shared by all callers.
    */
   public static final JsonSerializer serializer;

   static {
      SwitchSupplier supplier = new SwitchSupplier(1);
      serializer = new JsonSerializer(supplier);
   }
}
