/*
 * Sets up the main screen, starts in-app update checks and keeps a launch counter. onCreate
 * inflates the layout and stops at once if the fragment container is absent. It then locks
 * portrait orientation, queries the shared AppUpdateManager and hands the result to an
 * UpdateListener on the main thread. It also stores a review manager in a static holder and
 * increments AD_SHOW_COUNT. onResume repeats the update query with a listener built from a
 * different index. The AppUpdateManager must already be stored in PreferencesUtils before this
 * activity is created, or both lifecycle methods fail.
 */
package garrador.tech.quarevio.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import garrador.tech.quarevio.R;

import providers.CallbackAdapter;

import review.ReviewManagerHolder;

import update.UpdateListener;

import utils.PreferencesUtils;

import intrinsics.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it and it outlives activity recreation within the process;
     * onBackPressed reads it and clears it.
     */
    public static boolean exitPending;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Checks for the container before setContentView; if it is absent, the
        // NullPointerException message carries the resource name from getResourceName.
        if (((FragmentContainerView) PreferencesUtils.findChildViewById(rootView, R.id.fragment_container)) == null) {
            int i2 = R.id.fragment_container;
            String resourceName = rootView.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((ConstraintLayout) rootView);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);

        // In-app update handling
        AppUpdateManager appUpdateManager = PreferencesUtils.appUpdateManager;
        // Fails when no manager has been stored in PreferencesUtils yet.
        if (appUpdateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue("getAppUpdateInfo(...)", appUpdateInfo);
        UpdateListener updateListener = new UpdateListener(this, 0);
        CallbackAdapter callbackAdapter = new CallbackAdapter(1, updateListener);
        // Only a success listener is attached, so a failed task does nothing here; the listener
        // runs on the main thread and may touch views.
        appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callbackAdapter);

        // Store a shared instance built from the application context
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when the application context is null.
        Context context = applicationContext == null ? this : applicationContext;
        ReviewManagerHolder.manager = ReviewManagerFactory.create(context);

        // Increment AD_SHOW_COUNT
        SharedPreferences.Editor editor = PreferencesUtils.getPreferences(this).edit();
        String key = "AD_SHOW_COUNT";
        // An absent key reads as 3, so the first launch stores 4, the next 5, and so on; apply
        // writes in the background.
        int defaultCount = 3;
        int count = PreferencesUtils.getPreferences(this).getInt(key, defaultCount);
        editor.putInt(key, count + 1);
        editor.apply();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUpdateManager appUpdateManager = PreferencesUtils.appUpdateManager;
        if (appUpdateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
        UpdateListener updateListener = new UpdateListener(this, 1);
        CallbackAdapter callbackAdapter = new CallbackAdapter(2, updateListener);
        appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callbackAdapter);
    }

    @Override
    public final void onBackPressed() {
        if (exitPending) {
            exitPending = false;
            // The flag is cleared first so the next back press again only moves the task back;
            // this one takes the dispatcher's default back handling.
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            // Sends the whole task to the background without finishing this activity.
            moveTaskToBack(true);
        }
        // 2 is SCREEN_ORIENTATION_USER, which lifts the portrait lock set in onCreate; it runs on
        // both branches.
        setRequestedOrientation(2);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
