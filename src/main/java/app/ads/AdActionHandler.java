/*
 * Serves full-screen ad events in one of two modes, fixed by which constructor built the handler.
 * In mode 0 the app shows its own interstitial. After a dismissal or a failed show, it clears the
 * shared AdState ad and showing flag, runs the given callback and starts loading the next
 * interstitial. InterstitialLoadCallback then fills AdState again. A dismissal can also offer a
 * go-ad-free dialog first. In mode 1, open and close events are passed on to a mediation listener.
 */
package app.ads;

import state.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import intrinsics.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import listeners.DialogClickListener;
import listeners.DialogCancelListener;

import utils.PreferencesUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.ads.mediation.AbstractAdViewAdapter;

import garrador.tech.quarevio.R;

import app.quarevio.share.Holder;

public final class AdActionHandler extends FullScreenContentCallback {

    /**
     * Set to 0 by the activity constructor and to 1 by the mediation constructor; every override
     * switches on it to know how to cast callback and target.
     */
    public final int kind;
    public final Object callback;
    public final Object target;

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // The showing flag is cleared here, before the reload check below, so that check
                // can pass.
                AdState.interstitialAd = null;
                AdState.isShowing = false;

                ((Function0) this.callback).invoke();

                // Go ad free
                FragmentActivity activity = (FragmentActivity) this.target;
                Intrinsics.checkNotNull("activity", activity);

                // The preference defaults to true, so the dialog appears after each dismissal
                // until false is stored under GO_AD_FREE.
                if (PreferencesUtils.getPreferences(activity).getBoolean("GO_AD_FREE", true)) {
                    var builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.drawable.ic_monetization_on_24px);
                    builder.setTitle(R.string.go_ad_free_title);

                    // Set alert dialog click listener
                    builder.setPositiveButton(R.string.go_ad_free_confirm, new DialogClickListener(activity, 0));

                    // Handle cancel button
                    builder.setNegativeButton(R.string.go_ad_free_cancel, new DialogCancelListener());

                    // Handle don't ask again selection
                    builder.setNeutralButton("Don't ask again", new DialogClickListener(activity, 1));

                    builder.setMessage(R.string.go_ad_free_message);

                    // Show the alert dialog
                    var dialog = builder.create();

                    dialog.show();
                }

                // This avoids a second load while one is in flight; InterstitialLoadCallback
                // resets isLoading on both success and failure.
                if (Holder.isEnabled() && !AdState.isLoading && !AdState.isShowing) {
                    AdState.isLoading = true;

                    // Load Interstitial Ad
                    var adRequest = new AdRequest.Builder().build();
                    // The ad unit id is read from remote config at each load, so a changed value
                    // applies from the next load on.
                    InterstitialAd.load(activity, Holder.getRemoteConfig().getString("interstitialAdUnit"), adRequest, new InterstitialLoadCallback());
                }
                break;
            case 1:
                ((MediationInterstitialListener) this.target).onAdClosed((AbstractAdViewAdapter) this.callback);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                // This is the same cleanup and reload as a dismissal, without the ad-free dialog.
                AdState.interstitialAd = null;
                AdState.isShowing = false;

                ((Function0) this.callback).invoke();
                FragmentActivity activity = (FragmentActivity) target;
                Intrinsics.checkNotNull("activity", activity);
                if (Holder.isEnabled() && !AdState.isLoading && !AdState.isShowing) {
                    AdState.isLoading = true;

                    // Load Interstitial Ad
                    var adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(activity, Holder.getRemoteConfig().getString("interstitialAdUnit"), adRequest, new InterstitialLoadCallback());
                }
                break;
            // Mediation mode reports nothing on a failed show.
            case 1: break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            // Only mediation mode reports the opening; mode 0 does nothing here.
            case 1: ((MediationInterstitialListener) this.target).onAdOpened((AbstractAdViewAdapter) this.callback);
            default: break;
        }
    }

    /**
     * In activity mode, onDismiss runs after a dismissal or failed show, and the activity hosts
     * the dialog and the next load.
     */
    public AdActionHandler(FragmentActivity target, Function0 onDismiss) {
        this.kind = 0;
        this.callback = onDismiss;
        this.target = target;
    }

    /**
     * In mediation mode, the adapter is stored as callback and handed back as the event source to
     * the listener stored as target.
     */
    public AdActionHandler(AbstractAdViewAdapter adapter, MediationInterstitialListener target) {
        this.kind = 1;
        this.callback = adapter;
        this.target = target;
    }
}
