/* Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members the app calls. No network; every load serves a plain placeholder ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
