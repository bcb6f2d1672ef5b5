/*
 * Declares the audio controls an implementation must supply: volume steps, headset detection,
 * speaker routing, audio focus, and playback setup keyed by AudioDeviceType. The AudioManager is
 * exposed as nullable, so callers must handle its absence.
 */
package com.lorlania.core.audio

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.lorlania.core.event.HeadsetStateChangedEvent

interface AudioManagerWrapper {

    fun initialize()

    fun increaseVolume()
    fun decreaseVolume()
    val audioManager: AudioManager?


    fun isBluetoothHeadsetConnected(): Boolean
    fun isWiredHeadsetConnected(): Boolean
    fun isBluetoothOrWiredHeadsetConnected(): Boolean
    fun getAudioDeviceType(): AudioDeviceType
    fun onPartyVolumeChange(volume: Int)
    fun toggleExternalSpeaker(control: Boolean)
    fun onHeadsetStateChanged(event: HeadsetStateChangedEvent)
    fun getAudioLevel(): Int
    fun configureAudio(audioDeviceType : AudioDeviceType)
    fun playAudio(audioDeviceType : AudioDeviceType)
    fun registerHeadsetStateChangeListener()
    fun unregisterHeadsetStateChangeListener()


    fun requestAudioFocus(): Boolean
    fun abandonAudioFocus()


    /**
     * Both focus helpers default to the VOICE_COMMUNICATION profile and may return null.
     */
    fun getAudioFocusRequest(profile: AudioProfile = AudioProfile.VOICE_COMMUNICATION): AudioFocusRequest?
    fun getAudioFocusRequestAttributes(profile: AudioProfile = AudioProfile.VOICE_COMMUNICATION): AudioAttributes?

    fun canPlayMedia(): Boolean
}
