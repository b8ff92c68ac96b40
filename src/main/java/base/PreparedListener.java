/*
 * A media player prepared listener for a video view. With kind 1 it starts playback as soon as the
 * media is ready; with any other kind the callback returns without doing anything.
 */
package base;

import android.media.MediaPlayer;
import android.widget.VideoView;

/** Reacts to a prepared video; kind 1 starts playing it. */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final VideoView videoView;
    private final int kind;

    public PreparedListener(VideoView videoView, int kind) {
        this.videoView = videoView;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 1:
                videoView.start();
                break;
            default:
                break;
        }
    }
}
