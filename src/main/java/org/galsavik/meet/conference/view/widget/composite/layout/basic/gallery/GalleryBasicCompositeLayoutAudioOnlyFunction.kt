/*
 * Forwards each Boolean it is invoked with to onAudioOnlyModeChanged, casting the stored receiver
 * to GalleryBasicCompositeLayout on every call.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery


// Bound function reference to GalleryBasicCompositeLayout.onAudioOnlyModeChanged.
internal class GalleryBasicCompositeLayoutAudioOnlyFunction(private val receiver: Any?) : (Boolean) -> Unit {

    override fun invoke(audioOnlyMode: Boolean) {
        (receiver as GalleryBasicCompositeLayout).onAudioOnlyModeChanged(audioOnlyMode)
    }
}
