package org.galsavik.meet.libraries.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.PowerManager
import androidx.annotation.RawRes
import javax.inject.Inject
import org.galsavik.meet.libraries.logs.Logger

/**
 * This helper manages a [MediaPlayer] instance with in activity scope.
 *
 *
 * @property activityContext the context to use
 */
class MediaPlayerHelper @Inject constructor(
    private val activityContext: Context
) {
    /**
     * Null when not yet created or after stop(); that lets create() build a new player.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Creates the media player
     *
     * @param resId is the rawId to load
     * @param looping whether the media loops
     */
    @JvmOverloads
    fun create(@RawRes resId: Int, looping: Boolean = true) {
        // No-op while a player exists, so a different resId is ignored until stop().
        if (mediaPlayer != null) return
        mediaPlayer = MediaPlayer.create(
            activityContext,
            resId,
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build(),
            AudioManager.AUDIO_SESSION_ID_GENERATE
        ).also {
            it.isLooping = looping
            // Keeps the CPU awake during playback; needs the WAKE_LOCK permission.
            it.setWakeMode(activityContext.applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
            // Fires only when not looping. It releases the player, so play() does nothing until
            // create() is called again.
            it.setOnCompletionListener {
                stop()
            }
        }
    }

    /**
     * Returns the playing status.
     */
    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying == true
    }

    /**
     * Pauses the player if it can.
     */
    fun pause() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                try {
                    it.pause()
                    Logger.debug(TAG, "debug: Media paused!")
                } catch (e: Exception) {
                    Logger.error(TAG, "Failed to pause the media player!", e)
                }
            }
        }
    }

    /**
     * Starts the player if it can.
     */
    fun play() {
        mediaPlayer?.let {
            if (!it.isPlaying) {
                try {
                    it.start()
                    Logger.debug(TAG, "debug: Media resumed!")
                } catch (e: Exception) {
                    Logger.error(TAG, "Failed to start the media player!", e)
                }
            }
        }
    }

    /**
     * Stops the player if it can and releases it.
     */
    fun stop() {
        mediaPlayer?.let {
            try {
                it.stop()
                Logger.debug(TAG, "debug: Media stopped!")
                it.reset()
                it.release()
            } catch (e: Exception) {
                Logger.error(TAG, "Failed to stop the media player!", e)
            }
        }
        // Cleared even if stop or release threw, so a failed release is never retried.
        mediaPlayer = null
    }

    /**
     * Returns the created status of the player.
     */
    fun isCreated(): Boolean {
        return mediaPlayer != null
    }

    companion object {
        private const val TAG = "MediaPlayer"
    }
}
