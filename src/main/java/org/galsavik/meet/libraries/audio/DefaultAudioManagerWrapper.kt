/*
 * Wraps the platform AudioManager for calls. It picks the audio mode and speakerphone from headset
 * state, requests and abandons audio focus for voice or music, adjusts and reports volume, and
 * republishes focus changes on the EventBus. The AudioManager reference is set by initialize, or
 * lazily by getAudioManager, and abandonAudioFocus clears it. Methods that reach the field through
 * ?. (configureAudio, playAudio, the volume calls, getAudioLevel) therefore do nothing, or return
 * 0, until one of those runs again. playAudio reads the speaker flag that configureAudio or
 * toggleExternalSpeaker sets, so that flag must be set first.
 */
package org.galsavik.meet.libraries.audio

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import org.galsavik.meet.common.utilities.PermissionUtility
import org.galsavik.meet.libraries.audio.events.AudioFocusChangeType
import org.galsavik.meet.libraries.audio.events.AudioFocusChanged
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger

/**
 * Default audio manager wrapper
 *
 */
internal class DefaultAudioManagerWrapper(
    private val applicationContext: Context,
) : AudioManagerWrapper,
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Null before initialize and after abandonAudioFocus; getAudioManager fills it again on
     * demand.
     */
    private var audioManager: AudioManager? = null
    /**
     * True means route to a headset with the speakerphone off; false means use the built-in
     * loudspeaker. Only playAudio reads it.
     */
    private var shouldEnableExternalSpeaker = false
    /**
     * Kept so that abandonAudioFocus releases the same request object that was used to ask for
     * focus.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Replaces any AudioManager already held; calling it again just fetches the system service
     * once more.
     */
    override fun initialize() {
        audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Check for bluetooth or wired headset
     */
    override fun configureAudio(audioDeviceType: AudioDeviceType) {
        Logger.debug(TAG, "configureAudio")
        // Inside apply, isBluetoothOrWiredHeadsetConnected is this wrapper's method and
        // isWiredHeadsetOn is the AudioManager's. The result replaces any value set earlier by
        // toggleExternalSpeaker.
        audioManager?.apply {
            // check for bluetooth and wired headset
            shouldEnableExternalSpeaker =
                (isBluetoothOrWiredHeadsetConnected() || isWiredHeadsetOn)
            // Routing runs only when an AudioManager is held, because the call sits inside the
            // apply block.
            playAudio(audioDeviceType)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getAudioFocusRequest(profile: AudioProfile): AudioFocusRequest? {
        // Built for the requested profile and reused until abandonAudioFocus clears it.
        val attributes = getAudioFocusRequestAttributes(profile)
        // AudioAttributes compares by value, so switching between VOICE_COMMUNICATION and MUSIC
        // builds a new request, while repeated calls with one profile reuse it. Because delayed
        // gain is accepted, the platform may answer AUDIOFOCUS_REQUEST_DELAYED and grant focus
        // later through onAudioFocusChange.
        if (audioFocusRequest == null || audioFocusRequest?.audioAttributes != attributes) {
            audioFocusRequest =
                AudioFocusRequest
                    .Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(attributes!!)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build()
        }
        return audioFocusRequest!!
    }

    override fun getAudioFocusRequestAttributes(profile: AudioProfile): AudioAttributes? {
        val b = AudioAttributes.Builder()
        when (profile) {
            // Only MUSIC gets media usage; every other profile falls through to the
            // voice-communication attributes.
            AudioProfile.MUSIC -> b.setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

            else -> b.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        }
        return b.build()
    }

    override fun getAudioLevel(): Int {
        // Returns 0 when no AudioManager is held, for example after abandonAudioFocus.
        val audioManager = audioManager ?: return 0
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        // Percentage of the voice-call stream by integer division: a volume of 5 with a maximum of
        // 7 gives 500 / 7 = 71.
        return (currentVolume * 100 / maxVolume)
    }

    /**
     * Unlike the field, this never returns null; it fetches and caches the service when the field
     * is empty.
     */
    override fun getAudioManager(): AudioManager {
        return audioManager
            ?: (applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .also {
                    audioManager = it
                }
    }

    override fun abandonAudioFocus() {
        Logger.debug(TAG, "abandonAudioFocus")
        audioManager?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later, only a request built earlier by getAudioFocusRequest can be
                // released. If there is none, nothing is abandoned, but the mode is still reset.
                audioFocusRequest?.let {
                    this.abandonAudioFocusRequest(it)
                    audioFocusRequest = null
                }
            } else {
                @Suppress("DEPRECATION")
                this.abandonAudioFocus(this@DefaultAudioManagerWrapper)
            }
            mode = AudioManager.MODE_NORMAL
        }
        // Clearing the field turns later volume and routing calls into no-ops until initialize or
        // getAudioManager runs.
        audioManager = null
    }

    override fun isBluetoothHeadsetConnected(): Boolean {
        // From Android 12, reading headset profile state needs BLUETOOTH_CONNECT. Without that
        // permission the headset is reported as not connected, and the adapter is never queried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            PermissionUtility.checkBluetoothConnectPermission(applicationContext) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        val bluetoothAdapter =
            (applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        // False when the Bluetooth service or adapter is missing, or when the adapter is switched
        // off.
        return (
            bluetoothAdapter != null && bluetoothAdapter.isEnabled &&
                (
                    bluetoothAdapter
                        .getProfileConnectionState(BluetoothProfile.HEADSET) ==
                        BluetoothHeadset.STATE_CONNECTED
                    )
            )
    }

    override fun isBluetoothOrWiredHeadsetConnected(): Boolean {
        return isBluetoothHeadsetConnected() || isWiredHeadsetConnected()
    }

    /**
     * check for wired headset
     */
    override fun isWiredHeadsetConnected(): Boolean {
        // Goes through getAudioManager, so it works even before initialize.
        return getAudioManager().isWiredHeadsetOn
    }

    /**
     * Handle the audio focus
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // A loss that allows ducking maps to temporary loss; transient and permanent losses both
        // map to full loss.
        val audioFocus =
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> AudioFocusChangeType.AUDIO_FOCUS_GAINED
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> AudioFocusChangeType.AUDIO_FOCUS_LOST_TEMPORARILY
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> AudioFocusChangeType.AUDIO_FOCUS_LOST
                else -> null
            }
        // Other codes, such as AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE, map to null and publish
        // nothing.
        audioFocus?.let {
            EventBus.publish(AudioFocusChanged(it))
        }
    }

    /**
     * Adjust volume in the media stream
     */
    override fun increaseVolume() {
        // Adjusts STREAM_MUSIC, not the STREAM_VOICE_CALL stream that getAudioLevel reports, and
        // shows the system volume UI with a click sound.
        audioManager?.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_RAISE,
            AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND,
        )
    }

    override fun decreaseVolume() {
        audioManager?.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_LOWER,
            AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND,
        )
    }

    override fun playAudio(audioDeviceType: AudioDeviceType) {
        Logger.debug(TAG, "playAudio")
        // check if headset connected
        if (shouldEnableExternalSpeaker) {
            // bluetooth case:
            if (isBluetoothOrWiredHeadsetConnected()) {
                Logger.info("JioConferenceActivity", "============ 1. case - bluetooth device ============")
                // When a headset is present, a WIRED device type gets MODE_NORMAL; any other type
                // gets MODE_IN_COMMUNICATION.
                if (audioDeviceType == AudioDeviceType.WIRED) {
                    audioManager?.mode = AudioManager.MODE_NORMAL
                } else {
                    audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                }
                // wired case:
            } else {
                Logger.info("JioConferenceActivity", "============ 2. case - wired device ============")
                // Reached when the flag is set but no headset is detected at this moment.
                audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
            }
            // The speakerphone stays off whenever the flag is set, whether or not a headset was
            // found.
            audioManager?.isSpeakerphoneOn = false
        } else {
            // handset.
            Logger.info("JioConferenceActivity", "============ 3. case - phone speaker ============")
            // With the flag false, the phone uses call mode with the loudspeaker on.
            audioManager?.let {
                it.mode = AudioManager.MODE_IN_COMMUNICATION
                it.isSpeakerphoneOn = true
            }
        }
    }

    override fun requestAudioFocus(): Boolean {
        Logger.debug(TAG, "requestAudioFocus")
        val audioManager = getAudioManager()
        var audioFocusResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the default VOICE_COMMUNICATION profile. A DELAYED answer counts as false here,
            // even though focus may still arrive later through onAudioFocusChange.
            audioFocusResult = audioManager.requestAudioFocus(getAudioFocusRequest()!!)
        } else {
            // Before O, focus is tied to this listener and to the voice-call stream.
            @Suppress("DEPRECATION")
            audioFocusResult =
                audioManager.requestAudioFocus(
                    this@DefaultAudioManagerWrapper,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN,
                )
        }
        return audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    override fun canPlayMedia(): Boolean {
        Logger.debug(TAG, "canPlayMedia")
        val audioManager = getAudioManager()
        var audioFocusResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same flow as requestAudioFocus but with MUSIC attributes, which replaces the cached
            // voice request with a music one.
            audioFocusResult =
                audioManager.requestAudioFocus(
                    getAudioFocusRequest(AudioProfile.MUSIC)!!,
                )
        } else {
            @Suppress("DEPRECATION")
            audioFocusResult =
                audioManager.requestAudioFocus(
                    this@DefaultAudioManagerWrapper,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN,
                )
        }
        return audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    override fun toggleExternalSpeaker(shouldEnableExternalSpeaker: Boolean) {
        // Takes effect at the next playAudio call; a later configureAudio overwrites it.
        this.shouldEnableExternalSpeaker = shouldEnableExternalSpeaker
    }

    private companion object {
        private const val TAG = "AudioManager"
    }
}
