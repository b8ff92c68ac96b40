/*
 * Holds one constant, VERSION_UNKNOWN, set to zero.
 */
package app.dialog;

public abstract class ApiConstants extends DialogStateBase {
   public static final int VERSION_UNKNOWN;

   static {
      VERSION_UNKNOWN = 0;
   }
}
