/* Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members the app calls. No network; every load serves a plain placeholder ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads: each load serves a placeholder ad (a plain image, a headline and a button). */
public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        listener = builder.listener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        FullScreenAd.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "No ad unit id", "stub"));
                }
                return;
            }
            if (listener != null) {
                listener.onNativeAdLoaded(new PlaceholderNativeAd());
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * The options are ignored here; the SDK applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class PlaceholderNativeAd extends NativeAd implements MediaContent {
        @Override
        public String getHeadline() {
            return "Ad";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public MediaContent getMediaContent() {
            return this;
        }

        /**
         * Empty here; in the SDK, destroy releases the ad's resources.
         */
        @Override
        public void destroy() {
        }

        @Override
        public float getAspectRatio() {
            // A fixed 16:9 here; the SDK reports the aspect ratio of the ad's own media.
            return 16f / 9f;
        }

        @Override
        public Drawable getMainImage() {
            return new ColorDrawable(Color.LTGRAY);
        }
    }
}
