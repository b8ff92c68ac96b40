package listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import util.CommonUtils;
import utils.PreferencesUtils;

/**
 * The "go ad free" dialog's buttons. Kind 0 (go ad free) opens the app's store page; kind 1 (don't
 * ask again) stores GO_AD_FREE as false, so the dialog is not shown again.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final int kind;

    public DialogClickListener(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            PreferencesUtils.getPreferences(activity).edit().putBoolean("GO_AD_FREE", false).apply();
        } else {
            CommonUtils.launchAppAction(activity);
        }
    }
}
