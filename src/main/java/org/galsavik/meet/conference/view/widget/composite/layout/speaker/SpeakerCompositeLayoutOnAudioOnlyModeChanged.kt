/*
 * Adapts a Boolean callback to the layout, passing each audio-only flag straight to
 * onAudioOnlyModeChanged.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker

internal class SpeakerCompositeLayoutOnAudioOnlyModeChanged(
    private val layout: SpeakerCompositeLayout
) : (Boolean) -> Unit {
    override fun invoke(isAudioOnly: Boolean) {
        layout.onAudioOnlyModeChanged(isAudioOnly)
    }
}
