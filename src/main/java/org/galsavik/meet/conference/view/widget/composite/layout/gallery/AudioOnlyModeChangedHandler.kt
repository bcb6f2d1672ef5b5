/*
 * Adapts a Boolean callback to the layout, forwarding each audio-only mode change to
 * GalleryCompositeLayout.onAudioOnlyModeChanged.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.gallery

internal class AudioOnlyModeChangedHandler(
    private val layout: GalleryCompositeLayout
) : (Boolean) -> Unit {
    override fun invoke(audioOnlyMode: Boolean) {
        layout.onAudioOnlyModeChanged(audioOnlyMode)
    }
}
