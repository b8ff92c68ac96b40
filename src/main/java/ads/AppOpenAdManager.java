package ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.quarevio.share.Holder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad (ad unit appOpenAdUnit from Remote Config) and shows it. An ad is kept for
 * four hours; after it is shown, the next one loads.
 */
public final class AppOpenAdManager {
    private static final long AD_LIFETIME_MS = 4 * 3600 * 1000L;

    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    /** Told when the ad was shown and closed, or could not be shown, or at once when none is ready or one is showing. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public void loadAd(Context context) {
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        String adUnit = Holder.getRemoteConfig().getString("appOpenAdUnit");
        AppOpenAd.load(context, adUnit, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                loadTime = System.currentTimeMillis();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                isLoadingAd = false;
            }
        });
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME_MS;
    }

    public void showAd(Activity activity, OnShowAdCompleteListener listener) {
        if (isShowingAd || !isAdAvailable()) {
            listener.onShowAdComplete();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                finish(activity, listener);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                finish(activity, listener);
            }
        });
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    private void finish(Activity activity, OnShowAdCompleteListener listener) {
        appOpenAd = null;
        isShowingAd = false;
        listener.onShowAdComplete();
        loadAd(activity);
    }
}
