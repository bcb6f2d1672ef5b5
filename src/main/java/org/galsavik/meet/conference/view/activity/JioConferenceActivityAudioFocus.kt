/*
 * Reacts to audio focus changes on the conference activity. A gain calls audioGainFocus, a
 * temporary loss pauses mediaPlayer, and other types do nothing.
 */
package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.libraries.audio.events.AudioFocusChangeType
import org.galsavik.meet.libraries.audio.events.AudioFocusChanged

internal fun JioConferenceActivity.handleAudioFocusChanged(audioFocusChanged: AudioFocusChanged) {
    when (audioFocusChanged.focusChange) {
        AudioFocusChangeType.AUDIO_FOCUS_GAINED -> {
            audioGainFocus()
        }
        AudioFocusChangeType.AUDIO_FOCUS_LOST_TEMPORARILY -> {
            mediaPlayer.pause()
        }
        // A permanent loss is handled the same way as a gain, by calling audioGainFocus.
        AudioFocusChangeType.AUDIO_FOCUS_LOST -> {
            audioGainFocus()
        }
        else -> {
        }
    }
}
