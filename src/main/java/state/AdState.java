package state;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdActionHandler;
import app.ads.InterstitialLoadCallback;
import app.quarevio.share.Holder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;

/**
 * The app's one interstitial ad: the loaded ad, whether it is showing or a load is in flight, and
 * when it was loaded (epoch milliseconds).
 */
public final class AdState {
    public static InterstitialAd interstitialAd;
    public static boolean isShowing;
    public static boolean isLoading;
    public static long loadTime;

    private AdState() {
    }

    /**
     * Shows the loaded interstitial and runs the action once it is closed. Without a loaded ad the
     * action runs at once, and a load starts for next time unless one is in flight.
     */
    public static void showAdThen(FragmentActivity activity, Function0 action) {
        InterstitialAd ad = interstitialAd;
        if (ad != null && !isShowing) {
            ad.setFullScreenContentCallback(new AdActionHandler(activity, action));
            isShowing = true;
            ad.show(activity);
            return;
        }
        action.invoke();
        if (Holder.isAdsEnabled() && !isLoading && !isShowing) {
            isLoading = true;
            InterstitialAd.load(activity, Holder.getRemoteConfig().getString("interstitialAdUnit"), new AdRequest.Builder().build(), new InterstitialLoadCallback());
        }
    }
}
