package org.galsavik.meet.libraries.audio.events

/**
 * Event published when the audio focus changes.
 */
data class AudioFocusChanged(val focusChange: AudioFocusChangeType)
