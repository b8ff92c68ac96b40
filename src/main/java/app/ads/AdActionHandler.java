package app.ads;

import state.AdState;

import adsdk.AdRequest;
import adsdk.AdLoadCallback;
import adsdk.AdListener;

import mediation.AdLifecycle;

import callbacks.Supplier;

import interstitial.InterstitialAd;

import intrinsics.Intrinsics;

import dialogs.AlertDialogBuilder;

import listeners.DialogClickListener;
import listeners.DialogCancelListener;

import preferences.PreferencesUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.ads.yv;

import alert.AlertParams;

import app.quarevio.share.Holder;

public final class AdActionHandler extends AdListener {

    /**
     * Kind 0 comes from the activity constructor and kind 1 from the adapter constructor. The type
     * of callback and target depends on kind, so each cast is valid only in its own case.
     */
    public final int kind;
    public final Object callback;
    public final Object target;

    @Override
    public final void onAdDismissed() {
        switch (this.kind) {
            case 0:
                // Clear the ad and isShowing first, because the reload check below needs isShowing
                // to be false.
                AdState.interstitialAd = null;
                AdState.isShowing = false;

                ((Supplier) this.callback).invoke();

                // Go ad free
                FragmentActivity activity = (FragmentActivity) this.target;
                Intrinsics.checkNotNull("activity", activity);

                // The preference defaults to true, so the dialog appears until GO_AD_FREE is
                // stored as false.
                if (PreferencesUtils.getPreferences(activity).getBoolean("GO_AD_FREE", true)) {
                    var builder = new AlertDialogBuilder(activity);
                    ((AlertParams) builder.params).iconId = R.drawable.ic_monetization_on_24px;
                    builder.applyTitle();

                    // Set alert dialog click listener
                    builder.setConfirmListener(new DialogClickListener(activity, 0));

                    // Handle cancel button
                    builder.setCancelListener(new DialogCancelListener());

                    // Handle don't ask again selection
                    ((AlertParams) builder.params).extraButtonText = "Don't ask again";
                    ((AlertParams) builder.params).extraButtonListener = new DialogClickListener(activity, 1);

                    builder.applyMessage();

                    builder.applyButtons();

                    // Show the alert dialog
                    var dialog = builder.create();

                    dialog.show();
                }

                // Start a load only when none is in flight and no ad is showing. Setting isLoading
                // before the call stops a second dismissal from starting another load.
                // InterstitialLoadCallback clears it on success or failure.
                if (Holder.isEnabled() && !AdState.isLoading && !AdState.isShowing) {
                    AdState.isLoading = true;

                    // Load Interstitial Ad
                    var adRequest = new AdRequest();
                    var loadCallback = new AdLoadCallback(adRequest);
                    InterstitialAd.load(activity, Holder.getInstance().getString("interstitialAdUnit"), loadCallback, new InterstitialLoadCallback());
                }
                break;
            case 1:
                ((yv) this.target).i();
                break;
        }
    }

    @Override
    public final void onAdFailedToShow(sx loadAdError) {
        switch (this.kind) {
            case 0:
                // Same cleanup as on dismissal, so a failed show still runs the callback and
                // allows a reload, but no dialog is shown.
                AdState.interstitialAd = null;
                AdState.isShowing = false;

                ((Supplier) this.callback).invoke();
                FragmentActivity activity = (FragmentActivity) target;
                Intrinsics.checkNotNull("activity", activity);
                if (Holder.isEnabled() && !AdState.isLoading && !AdState.isShowing) {
                    AdState.isLoading = true;

                    // Load Interstitial Ad
                    var adRequest = new AdRequest();
                    var loadCallback = new AdLoadCallback(adRequest);
                    InterstitialAd.load(activity, Holder.getInstance().getString("interstitialAdUnit"), loadCallback, new InterstitialLoadCallback());
                }
                break;
            // Kind 1 does nothing when showing fails.
            case 1: break;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.kind) {
            // Case 1 falls through into default, which only breaks.
            case 1: ((yv) this.target).p();
            default: break;
        }
    }

    public AdActionHandler(FragmentActivity target, Supplier onDismiss) {
        this.kind = 0;
        this.callback = onDismiss;
        this.target = target;
    }

    public AdActionHandler(AbstractAdViewAdapter adapter, AdLifecycle target) {
        this.kind = 1;
        this.callback = adapter;
        this.target = target;
    }
}
