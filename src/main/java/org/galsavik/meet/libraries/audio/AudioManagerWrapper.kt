/*
 * Declares the audio operations a call screen uses: audio mode and speakerphone routing, volume,
 * audio focus for voice or music, and wired or Bluetooth headset detection.
 */
package org.galsavik.meet.libraries.audio

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Interface for AudioManager
 */
interface AudioManagerWrapper {
    fun initialize()
    fun playAudio(audioDeviceType: AudioDeviceType)
    fun toggleExternalSpeaker(shouldEnableExternalSpeaker: Boolean)
    fun configureAudio(audioDeviceType: AudioDeviceType)
    fun getAudioManager(): AudioManager?
    fun increaseVolume()
    fun decreaseVolume()
    fun requestAudioFocus(): Boolean
    fun abandonAudioFocus()
    /**
     * Both focus helpers default to the VOICE_COMMUNICATION profile, so callers pass a profile
     * only for media playback.
     */
    fun getAudioFocusRequest(profile: AudioProfile = AudioProfile.VOICE_COMMUNICATION): AudioFocusRequest?
    fun getAudioFocusRequestAttributes(profile: AudioProfile = AudioProfile.VOICE_COMMUNICATION): AudioAttributes?
    fun isBluetoothOrWiredHeadsetConnected(): Boolean
    fun isWiredHeadsetConnected(): Boolean
    fun isBluetoothHeadsetConnected(): Boolean
    fun getAudioLevel(): Int
    fun canPlayMedia(): Boolean
}
