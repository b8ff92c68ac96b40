package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The app's one preferences file (FIRST_LAUNCH, REVIEW_COUNT, AD_SHOW_COUNT, SHOW_CUSTOM_APP_AD,
 * GO_AD_FREE), view lookup for the hand-written bindings, and the Play update manager that
 * RingApp creates.
 */
public final class PreferencesUtils {
    public static AppUpdateManager appUpdateManager;

    private PreferencesUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs(Context context) {
        return getPreferences(context);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
