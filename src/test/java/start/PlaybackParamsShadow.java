/*
 * A Robolectric MediaPlayer shadow whose getPlaybackParams returns the same instance last passed
 * to setPlaybackParams. StartApp and StartTest register it through @Config.
 */
package start;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric's media player with the playback parameters that a device's player keeps. */
@Implements(MediaPlayer.class)
public class PlaybackParamsShadow extends ShadowMediaPlayer {
    /**
     * Until setPlaybackParams is called, this default-constructed object is what the player
     * reports.
     */
    private PlaybackParams params = new PlaybackParams();

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
