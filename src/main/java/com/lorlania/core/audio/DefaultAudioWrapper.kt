/*
 * Routes voice audio between speakerphone, wired headset and Bluetooth SCO through the Android
 * AudioManager, requests and releases audio focus, and scales voice-call volume. Headset events
 * handed to onHeadsetStateChanged record the device type, end SCO when Bluetooth disconnects, and
 * call configureAudio. configureAudio recomputes the speaker flag from live connection checks and
 * calls playAudio, which sets the mode and speakerphone. The cached manager is the shared state:
 * initialize fills it, and configureAudio and playAudio do nothing while it is null.
 * abandonAudioFocus clears it again, and any later read of the audioManager getter fills it back
 * in.
 */
package com.lorlania.core.audio

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.lorlania.core.event.HeadsetStateChangedEvent
import com.lorlania.core.log.Logger

internal class DefaultAudioWrapper(val context: Context) : AudioManagerWrapper,
    AudioManager.OnAudioFocusChangeListener {
    /**
     * Null before initialize and after abandonAudioFocus; methods that read this field directly
     * skip their work while it is null.
     */
    private var _audioManager: AudioManager? = null
    /**
     * Fetches the system service on first read and stores it, so calls such as requestAudioFocus
     * or isWiredHeadsetConnected bring the cache back even after abandonAudioFocus cleared it.
     */
    override val audioManager: AudioManager
        get() {
            return _audioManager ?: (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).also {
                _audioManager = it
            }
        }

    /**
     * Last device type taken from a headset event; starts as WIRED and falls back to WIRED on
     * every disconnect.
     */
    private var audioDeviceType: AudioDeviceType = AudioDeviceType.WIRED

    /**
     * When true, playAudio turns speakerphone off; when false, it turns speakerphone on.
     * configureAudio overwrites it from the connection state, so a value set by
     * toggleExternalSpeaker lasts only until the next configureAudio.
     */
    private var shouldEnableExternalSpeaker: Boolean = false

    /**
     * Holds media listener.
     */
    private var myMusicReceiver: HeadsetStateChangeListener? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * The profile the cached focus request was built for; getAudioFocusRequest compares against it
     * to decide whether to rebuild.
     */
    private var audioFocusRequestProfile: AudioProfile? = null

    override fun toggleExternalSpeaker(shouldEnableExternalSpeaker: Boolean) {
        this.shouldEnableExternalSpeaker = shouldEnableExternalSpeaker
    }

    override fun configureAudio(audioDeviceType: AudioDeviceType) {
        if (_audioManager == null) return

        // Any connected headset makes this true, so playAudio keeps speakerphone off; with no
        // headset it stays false and audio goes to speakerphone.
        shouldEnableExternalSpeaker = isBluetoothOrWiredHeadsetConnected() ||
                audioManager.isWiredHeadsetOn

        playAudio(audioDeviceType)
    }

    override fun initialize() {
        _audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Each call creates and registers a new receiver and replaces the held reference, so
     * unregister reaches only the most recent one.
     */
    override fun registerHeadsetStateChangeListener() {
        myMusicReceiver = HeadsetStateChangeListener().also {
            it.registerHeadsetStateChangeListener(context)
        }
    }

    override fun unregisterHeadsetStateChangeListener() {
        // Focus is released first, which also ends SCO, resets the mode to normal and drops the
        // cached manager, before the receiver is removed.
        abandonAudioFocus()
        myMusicReceiver?.unregisterHeadsetStateChangeListener(context)
    }

    /**
     * Play audio.
     *
     * @param audioDeviceType AudioDeviceType
     */
    override fun playAudio(audioDeviceType: AudioDeviceType) {
        Logger.info(TAG, "playAudio")
        if (_audioManager == null) return
        // With the flag true and a headset present, WIRED gets MODE_NORMAL and BLUETOOTH gets
        // communication mode with SCO started, while other types such as WIRED_WITHOUT_MIC leave
        // the mode as it was. With the flag true and no headset, communication mode is used.
        // Speakerphone is off in every flag-true case and on when the flag is false.
        if (shouldEnableExternalSpeaker) {
            if (isBluetoothOrWiredHeadsetConnected()) {
                if (audioDeviceType == AudioDeviceType.WIRED) {
                    audioManager.mode = AudioManager.MODE_NORMAL
                } else if (audioDeviceType == AudioDeviceType.BLUETOOTH) {
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                    audioManager.isBluetoothScoOn = true
                    audioManager.startBluetoothSco()
                }
            } else {
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            }
            audioManager.isSpeakerphoneOn = false
        } else {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.isSpeakerphoneOn = true
        }
    }

    /**
     * Gets audio device type.
     *
     * @return AudioDeviceType
     */
    override fun getAudioDeviceType(): AudioDeviceType {
        return this.audioDeviceType
    }

    /**
     * headset connected or disconnected message
     * @param event HeadsetStateChangedEvent
     */
    override fun onHeadsetStateChanged(event: HeadsetStateChangedEvent) {
        // The type is copied from the event first and then forced to WIRED on disconnect. For
        // example, a Bluetooth DISCONNECTED event stops SCO and ends in configureAudio(WIRED).
        audioDeviceType = event.type
        if (event.state == ExternalDeviceState.DISCONNECTED) {
            audioDeviceType = AudioDeviceType.WIRED
            if (event.type == AudioDeviceType.BLUETOOTH) {
                _audioManager?.let { manager ->
                    manager.isBluetoothScoOn = false
                    manager.stopBluetoothSco()
                }
            }
        }
        if (event.type == AudioDeviceType.BLUETOOTH && (event.state == ExternalDeviceState.CONNECTED || event.state == ExternalDeviceState.CONNECTING)) {
            // This only checks and logs the permission, so configureAudio below still runs when
            // the permission is missing.
            bluetoothPermissionRequest(context)
        }
        configureAudio(audioDeviceType)
    }

    /**
     * set party volume
     *
     * @param volume Int
     */
    override fun onPartyVolumeChange(volume: Int) {
        // Treats volume as steps out of 12. For example, a stream maximum of 7 and volume 6 give 7
        // / 12.0 * 6 = 3.5, which is truncated to 3, and volume 12 gives the maximum. Flag 0 shows
        // no volume UI.
        _audioManager?.setStreamVolume(
            AudioManager.STREAM_VOICE_CALL,
            ((_audioManager?.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) ?: 100) / 12.0 * volume).toInt(),
            0
        )
    }

    /**
     * returns current audio volume.
     *
     * @return Int
     */
    override fun getAudioLevel(): Int {
        val manager = _audioManager ?: return 0
        val max = manager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        val current = manager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        // Integer percentage: current 3 of max 7 gives 300 / 7 = 42. Without a cached manager the
        // method returns 0.
        return current * 100 / max
    }

    /**
     * Bluetooth permission
     * @param context Context?
     */
    private fun bluetoothPermissionRequest(context: Context?) {
        // Checks the permission that applies to the API level, BLUETOOTH_CONNECT from S and
        // BLUETOOTH below, and logs when it is missing. It never requests the permission, and
        // context!! throws if context is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                Logger.error(TAG, "Bluetooth Permissions are not there")
                return
            }
        } else {
            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                Logger.error(TAG, "Bluetooth Permissions are not there")
                return
            }
        }
    }

    override fun increaseVolume() {
        // Moves the music stream, not the voice-call stream, one step, showing the system volume
        // UI and playing a feedback sound.
        _audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
    }

    override fun decreaseVolume() {
        _audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
    }

    /**
     * Asking for MUSIC focus swaps the single cached request to the MUSIC profile, so a later
     * abandonAudioFocus releases that request. Below O, the listener form with STREAM_MUSIC is
     * used.
     */
    override fun canPlayMedia(): Boolean {
        val focusResult =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and above the returned request is never null, because the attributes
                // builder always returns a value. That makes the !! hold here, and the request
                // is rebuilt when the cached one was made for another profile.
                audioManager.requestAudioFocus(getAudioFocusRequest(AudioProfile.MUSIC)!!)
            } else {
                audioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        return focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Uses the default profile of getAudioFocusRequest, and below O uses STREAM_VOICE_CALL. A null
     * request gives a null result and so false. Reading audioManager here refills the cached
     * manager.
     */
    override fun requestAudioFocus(): Boolean {
        val manager = audioManager
        val focusResult: Int? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getAudioFocusRequest()?.let { manager.requestAudioFocus(it) }
            } else {
                manager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        return focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * isBluetoothOrWiredHeadsetConnected() to playAudio.
     *
     * @return Boolean
     */
    override fun isBluetoothOrWiredHeadsetConnected(): Boolean {
        return isBluetoothHeadsetConnected() || isWiredHeadsetConnected()
    }

    override fun onAudioFocusChange(focusChange: Int) {
    }

    override fun isWiredHeadsetConnected(): Boolean {
        return audioManager.isWiredHeadsetOn
    }

    /**
     * A device with no adapter, or a missing permission for the API level, gives false. Otherwise
     * the result is true only when the adapter is enabled and the HEADSET profile is connected.
     */
    override fun isBluetoothHeadsetConnected(): Boolean {
        val mBluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val mBluetoothAdapter = mBluetoothManager.adapter
        if (mBluetoothAdapter == null) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                Logger.error(TAG, "Bluetooth Permissions are not there")
                return false
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                Logger.error(TAG, "Bluetooth Permissions are not there")
                return false
            }
        }
        return (
            mBluetoothAdapter.isEnabled &&
                mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
            )
    }

    override fun getAudioFocusRequestAttributes(profile: AudioProfile): AudioAttributes? {
        val builder = AudioAttributes.Builder()
        // MUSIC maps to media usage with music content; every other profile maps to voice
        // communication with speech content. build() always returns a value here.
        when (profile) {
            AudioProfile.MUSIC -> builder.setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            else -> builder.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        }
        return builder.build()
    }

    /**
     * The request is built once per profile and cached. A later call with another profile
     * rebuilds it for that profile.
     */
    override fun getAudioFocusRequest(profile: AudioProfile): AudioFocusRequest? {
        // The request is rebuilt when none is cached or the profile differs. Below O nothing is
        // ever built, so the method returns null there.
        if ((audioFocusRequest == null || audioFocusRequestProfile != profile) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = getAudioFocusRequestAttributes(profile)
            audioAttributes?.let { attributes ->
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(this)
                    .build()
                audioFocusRequestProfile = profile
            }
        }

        return audioFocusRequest
    }

    override fun abandonAudioFocus() {
        // On O and above, the cached request is released and cleared so the next
        // getAudioFocusRequest rebuilds it; below O, the listener form is used. SCO and the mode
        // are then reset. With no cached manager, only the null assignment at the end happens, and
        // any cached request is kept.
        val audioPrivateManager = _audioManager
        audioPrivateManager?.let { manager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val request = audioFocusRequest
                if (request != null) {
                    manager.abandonAudioFocusRequest(request)
                    audioFocusRequest = null
                }
            } else {
                @Suppress("deprecation")
                manager.abandonAudioFocus(this)
            }
            manager.isBluetoothScoOn = false
            manager.stopBluetoothSco()
            manager.mode = AudioManager.MODE_NORMAL
        }
        // After this, configureAudio and playAudio return early until initialize runs or the
        // audioManager getter is read.
        _audioManager = null
    }

    companion object {
        private const val TAG = "DefaultAudioWrapper"
    }
}
