/*
 * Calls finish on the activity it was built with once its MediaPlayer reports playback done, so
 * the screen closes itself when the video ends.
 */
package base;

import android.app.Activity;
import android.media.MediaPlayer;

/** Closes the video's screen when the video ends. */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private final Activity activity;

    public VideoCompletionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.finish();
    }
}
