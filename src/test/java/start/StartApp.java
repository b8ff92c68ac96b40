/*
 * start() first gives every MediaPlayer a fixed media length and creates each content provider the
 * manifest lists. It then opens the launcher activity through open() and advances the main looper
 * until that activity starts another, which open() also renders. open() drives each activity
 * through setup, draws its decor view into a bitmap and writes that bitmap out. The screens
 * counter is the only state the two calls share; it numbers the files in the order the screens
 * open.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command (see README): starts the app as Android would, in its own RingApp with the
 * manifest's content providers, opens the manifest's launcher activity and follows it to the next
 * screen it opens, leaving a PNG of each screen, as drawn when it opens, in target/. Robolectric's
 * media player is told each video's length (2 s) and keeps playback parameters.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PlaybackParamsShadow.class)
public final class StartApp {
    private int screens;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The MediaInfo arguments are duration and preparation delay, so prepare completes with no
        // simulated wait.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Application app = ApplicationProvider.getApplicationContext();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // The unchecked cast assumes every manifest provider class extends ContentProvider.
            // Passing the ProviderInfo to create() keeps that provider's authority.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Steps the main looper 100 ms at a time for at most 600 steps (60 s of simulated time).
        // It stops at the first activity start that gets recorded.
        for (int ms = 0; next == null && ms < 60_000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError(splash.getClass().getSimpleName() + " opened no next screen");
        }
        open(next);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // This needs an explicit component. An implicit intent has a null component here, and the
        // call would throw a NullPointerException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, so the decor view
        // is laid out. At w360dp-h640dp-xhdpi it measures 720 by 1280 pixels.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The pre-increment makes the launcher's file screen-1 and the next screen-2. The target
        // folder must already exist, or FileOutputStream throws.
        File file = new File("target", "screen-" + (++screens) + "-" + type.getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(type.getSimpleName() + ": " + file.getAbsolutePath());
        return activity;
    }
}
