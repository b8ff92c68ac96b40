/* Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members the app calls. No network; every load serves a plain placeholder ad. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
