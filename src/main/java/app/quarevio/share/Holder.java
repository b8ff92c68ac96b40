package app.quarevio.share;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Lazy;
import kotlin.LazyKt;

import providers.SwitchSupplier;

/**
 * The app's Remote Config: the ad switch and ad units, and the promotion (whether it is active,
 * its message, its name and its referral link). RingApp gives it its settings and the defaults
 * from xml/remote_config_defaults.
 */
public final class Holder {
    @SuppressWarnings("unchecked")
    public static final Lazy<FirebaseRemoteConfig> firebase = LazyKt.lazy(new SwitchSupplier(2));

    public static final FirebaseRemoteConfigSettings configSettings =
            new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();

    private final Promotion promotion;

    private Holder(Promotion promotion) {
        this.promotion = promotion;
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        return firebase.getValue();
    }

    public static boolean isEnabled() {
        return getRemoteConfig().getBoolean("adsEnabled");
    }

    /** The current promotion, read from Remote Config. */
    public static Holder get() {
        FirebaseRemoteConfig config = getRemoteConfig();
        return new Holder(new Promotion(config.getBoolean("promotionActive"), config.getString("promotionMessage"),
                config.getString("promotionName"), config.getString("promotionLink")));
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public static final class Promotion {
        private final boolean active;
        private final String message;
        private final String name;
        private final String mLink;

        Promotion(boolean active, String message, String name, String mLink) {
            this.active = active;
            this.message = message;
            this.name = name;
            this.mLink = mLink;
        }

        public boolean isActive() {
            return active;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        /** The referral link, or null when Remote Config gives none. */
        public String getMLink() {
            return mLink.isEmpty() ? null : mLink;
        }
    }
}
