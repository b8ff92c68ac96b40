/*
 * Dismisses the clicked dialog whichever button was pressed, since which is never read.
 */
package listeners;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
