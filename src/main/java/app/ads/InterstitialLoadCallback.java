package app.ads;

import state.AdState;

import adsdk.AdError;

import adload.FullScreenContentCallback;

import interstitial.InterstitialAd;

import java.util.Date;

public final class InterstitialLoadCallback extends FullScreenContentCallback {

    @Override
    public final void onAdLoaded(final Object interstitialAd) {
        AdState.interstitialAd = (InterstitialAd) interstitialAd;
        AdState.isLoading = false;
        // Load time is in epoch milliseconds. Both outcomes clear isLoading, so a later load is
        // allowed to start.
        AdState.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(final AdError loadAdError) {
        AdState.isLoading = false;
        // A failed load also drops any earlier ad.
        AdState.interstitialAd = null;
    }
}
