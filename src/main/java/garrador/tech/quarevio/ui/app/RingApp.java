package garrador.tech.quarevio.ui.app;

import ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import appopen.AppOpenAdShower;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.quarevio.share.Holder;

import garrador.tech.quarevio.R;

import intrinsics.Intrinsics;

import java.io.IOException;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import utils.PreferencesUtils;

public final class RingApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    public Activity currentActivity;
    public AppOpenAdManager appOpenAdManager;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_START: {
                Activity activity = this.currentActivity;
                if (activity != null) {
                    new AppOpenAdShower(this, activity).start();
                }
                break;
            }
            case ON_CREATE:
            case ON_RESUME:
            case ON_PAUSE:
            case ON_STOP:
            case ON_DESTROY:
            case ON_ANY:
                break;
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        if (appOpenAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_appOpenAdManager");
            throw null;
        }
        if (!appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();

        // Remote Config setup
        final String TAG = "FirebaseRemoteConfig";
        FirebaseRemoteConfig firebaseRemoteConfig = Holder.getRemoteConfig();
        firebaseRemoteConfig.setConfigSettingsAsync(Holder.configSettings);

        // Read defaults from the XML resource
        Context context = this;
        HashMap map = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                int configDefaultsXmlResource = R.xml.remote_config_defaults;
                XmlPullParser xml = resources.getXml(configDefaultsXmlResource);
                int eventType = xml.getEventType();
                String tagName = null;
                String entryKey = null;
                String entryValue = null;
                
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (entryKey == null || entryValue == null) {
                                Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                map.put(entryKey, entryValue);
                            }
                            entryKey = null;
                            entryValue = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        int tagCode = tagName.hashCode();
                        char tagKey = '\uffff';
                        if (tagCode != 106079) {
                            if (tagCode == 111972721) {
                                char valueKey = tagName.equals("value") ? '\u0001' : '\uffff';
                                tagKey = (char) valueKey;
                            }
                        } else if (tagName.equals("key")) {
                            tagKey = '\u0000';
                        }
                        char valueIndex = '\u0001';
                        char keyIndex = '\u0000';
                        if (tagKey != keyIndex) {
                            if (tagKey != valueIndex) {
                                Log.w(TAG, "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                entryValue = xml.getText();
                            }
                        } else {
                            entryKey = xml.getText();
                        }
                    }
                    eventType = xml.next();
                }
            } else {
                Log.e(TAG, "Could not find the resources of the current context while trying to set defaults from an XML.");
            }
        } catch (IOException | XmlPullParserException iOException) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", (Throwable)iOException);
        }

        // Apply defaults from the map
        firebaseRemoteConfig.setDefaultsAsync(map);

        // Fetch configs
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> Log.d(TAG, "Fetch done, activated: " + (task.isSuccessful() && task.getResult())));

        PreferencesUtils.appUpdateManager = AppUpdateManagerFactory.create(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter("activity", activity);
        Intrinsics.checkNotNullParameter("outState", bundle);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
    }
}
