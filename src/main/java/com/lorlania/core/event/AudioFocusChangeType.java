/*
 * Three audio focus outcomes: gained, lost, or lost temporarily.
 */
package com.lorlania.core.event;

public enum AudioFocusChangeType {
    AUDIO_FOCUS_GAINED,
    AUDIO_FOCUS_LOST,
    AUDIO_FOCUS_LOST_TEMPORARILY
}
