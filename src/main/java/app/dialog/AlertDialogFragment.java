/*
 * Dialog fragment that shows a dialog set on it or, if none is set, a blank alert dialog built
 * once from the host activity; cancel events go to an optional listener.
 */
package app.dialog;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public final class AlertDialogFragment extends DialogFragment {
   public Dialog dialog;
   public AlertDialog alertDialog;
   public DialogInterface.OnCancelListener cancelListener;

   public AlertDialogFragment() {
   }

   /**
    * The int is ignored; this matches the no-argument constructor.
    */
   public AlertDialogFragment(int unused) {
      this();
   }

   public final void onCancel(DialogInterface dialogInterface) {
      DialogInterface.OnCancelListener listener = this.cancelListener;
      if(listener != null) {
         listener.onCancel(dialogInterface);
      }

   }

   public final Dialog onCreateDialog(Bundle bundle) {
      Dialog current = this.dialog;
      Dialog result;
      if(current != null) {
         result = current;
      } else {
         // Only the fallback path turns dialog display off; a supplied dialog leaves the flag as
         // it was.
         this.setShowsDialog(false);
         // Falls back to an empty alert dialog, created once.
         if(this.alertDialog == null) {
            Activity activity = this.getActivity();
            // Throws if the fragment has no activity, since the builder needs one.
            Preconditions.checkNotNull(activity);
            this.alertDialog = new AlertDialog.Builder(activity).create();
         }
         result = this.alertDialog;
      }

      return result;
   }

   public final void show(FragmentManager manager, String tag) {
      super.show(manager, tag);
   }
}
