package garrador.tech.quarevio.ui.app;

import D.g_2;

import F3.n_2;

import O4.h_2;

import V3.a_2;

import X0.f_2;

import ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.w_2;
import androidx.lifecycle.B_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.u_2;

import appopen.AppOpenAdShower;

import c0.p_2;

import c4.e_2;
import c4.k_2;

import com.google.android.gms.internal.ads.KN;

import app.quarevio.share.Holder;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import k.n1_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import utils.PreferencesUtils;

import x2.y_2;

import z3.i_2;

public final class RingApp extends Application implements Application.ActivityLifecycleCallbacks, B_2 {
    public Activity currentActivity;
    public AppOpenAdManager appOpenAdManager;

    @Override
    public final void a(D_2 owner, u_2 event) {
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
                throw new w_2(14, (Object) null);
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        a_2.j("activity", activity);
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        if (appOpenAdManager == null) {
            a_2.i0("_appOpenAdManager");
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
        Z_2.F.C.a(this);
        this.appOpenAdManager = new AppOpenAdManager();

        // Remote Config setup
        final String TAG = "FirebaseRemoteConfig";
        h_2 firebase = Holder.firebase;
        i_2 directExecutor = i_2.INSTANCE;
        
        b4.b_2 firebaseRemoteConfig = Holder.getRemoteConfig();
        firebaseRemoteConfig.getClass();
        
        n_2 settingsTask = new n_2(firebaseRemoteConfig, 1, Holder.configSettings);
        Executor executor = firebaseRemoteConfig.c;
        y_2.g(settingsTask, executor);

        // Read defaults from the XML resource
        Context context = firebaseRemoteConfig.a;
        HashMap map = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                int configDefaultsXmlResource = 2132148230;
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
        try {
            KN configBuilder = e_2.c();
            JSONObject jsonObject = new JSONObject(map);
            configBuilder.b = jsonObject;
            e_2 defaultsConfig = configBuilder.a();
            firebaseRemoteConfig.f.e(defaultsConfig).j(directExecutor, new H3.a_2(7));
        }
        catch (JSONException jSONException) {
            Log.e(TAG, "The provided defaults map could not be processed.", jSONException);
            y_2.w(null);
        }

        // Fetch configs
        c4.h_2 configFetchHandler = firebaseRemoteConfig.g;
        k_2 cacheSettings = configFetchHandler.g;
        cacheSettings.getClass();
        long defaultMinFetchInterval = c4.h_2.i;
        long globalMinFetchInterval = cacheSettings.a.getLong("minimum_fetch_interval_in_seconds", defaultMinFetchInterval);

        HashMap loggedHeaders = new HashMap(configFetchHandler.h);
        loggedHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        
        C2.i_2 fetchTask = configFetchHandler.e.b();
        F1.i_2 callableTask = new F1.i_2(configFetchHandler, globalMinFetchInterval, loggedHeaders);
        
        fetchTask.e(configFetchHandler.c, callableTask)
                .j(directExecutor, new H3.a_2(8))
                .j(executor, new b4.a_2(firebaseRemoteConfig))
                .k(new g_2(0, firebaseRemoteConfig));

        n1_2 updateComponent;
        synchronized (g3.b_2.class) {
            if (g3.b_2.a == null) {
                f_2 componentBuilder = new f_2((Object) null);
                Context applicationContext;
                componentBuilder.y = new p_2((applicationContext = getApplicationContext()) == null ? this : applicationContext, 1);
                g3.b_2.a = componentBuilder.w();
            }
            updateComponent = g3.b_2.a;
        }
        PreferencesUtils.appUpdateManager = (g3.e_2) ((h3.c_2) updateComponent.D).a_5();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        a_2.j("activity", activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        a_2.j("activity", activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        a_2.j("activity", activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        a_2.j("activity", activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        a_2.j("activity", activity);
        a_2.j("outState", bundle);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        a_2.j("activity", activity);
    }
}
