package com.lorlania.core.audio;

/**
 * Defines the audio profile used for a session.
 *
 * - [MUSIC]: Media playback, such as audio streaming or music.
 *
 * - [VOICE_COMMUNICATION]: Two-way voice calls and conferences.
 */
public enum AudioProfile {
    MUSIC,
    VOICE_COMMUNICATION
}
