package com.lorlania.core.audio;

/**
 * Represents the different types of audio devices available for routing audio.
 *
 * - [WIRED]: Wired headphones that include a microphone.
 *
 * - [WIRED_WITHOUT_MIC]: Wired headphones without a microphone.
 *
 * - [BLUETOOTH]: Bluetooth audio devices.
 *
 * - [SPEAKER]: The device's built-in speaker.
 */
public enum AudioDeviceType {
    WIRED,
    WIRED_WITHOUT_MIC,
    BLUETOOTH,
    SPEAKER
}
