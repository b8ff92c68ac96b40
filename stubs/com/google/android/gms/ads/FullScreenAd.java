/* Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members the app calls. No network; every load serves a plain placeholder ad. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A placeholder full-screen ad: showing it reports shown and then dismissed on the main thread.
 */
public abstract class FullScreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static void post(Runnable action) {
        MAIN.post(action);
    }

    /** Serves a placeholder ad to the callback, or a load error when no ad unit is given. */
    protected static <T> void serve(String adUnitId, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "No ad unit id", "stub"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        if (current == null) {
            return;
        }
        post(() -> {
            if (activity.isFinishing()) {
                current.onAdFailedToShowFullScreenContent(new AdError(3, "The activity is finishing", "stub"));
                return;
            }
            current.onAdShowedFullScreenContent();
            current.onAdDismissedFullScreenContent();
        });
    }
}
