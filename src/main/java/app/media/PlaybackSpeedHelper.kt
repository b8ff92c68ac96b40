package app.media

import android.media.PlaybackParams

/** The splash video's playback speed. */
object PlaybackSpeedHelper {
    private const val SPEED = 1f

    fun applySpeed(params: PlaybackParams): PlaybackParams = params.setSpeed(SPEED)
}
