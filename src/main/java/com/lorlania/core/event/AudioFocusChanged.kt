/*
 * Event for CustomSharedFlow that carries an audio focus change type.
 */
package com.lorlania.core.event

data class AudioFocusChanged(val focusChange: AudioFocusChangeType) : Event
