package appopen;

import android.app.Activity;

import garrador.tech.quarevio.ui.app.RingApp;

/** Shows the app-open ad over the activity in front when the app comes to the foreground. */
public final class AppOpenAdShower {
    private final RingApp app;
    private final Activity activity;

    public AppOpenAdShower(RingApp app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    public void start() {
        app.appOpenAdManager.showAd(activity, () -> {
        });
    }
}
