/*
 * Records the result of an interstitial load in the shared AdState. On success it keeps the ad and
 * the load time in milliseconds, and on failure it clears the ad. Either way it clears isLoading
 * so a new load may start.
 */
package app.ads;

import state.AdState;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        AdState.interstitialAd = (InterstitialAd) interstitialAd;
        AdState.isLoading = false;
        AdState.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        AdState.isLoading = false;
        AdState.interstitialAd = null;
    }
}
