package org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to GalleryBasicCompositeLayout.onAudioOnlyModeChanged.
internal class GalleryBasicCompositeLayoutAudioOnlyFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    GalleryBasicCompositeLayout::class.java,
    "onAudioOnlyModeChanged",
    "onAudioOnlyModeChanged(Z)V",
    0
), (Boolean) -> Unit {

    /**
     * The receiver is cast on every call, so a receiver that is not a GalleryBasicCompositeLayout
     * throws ClassCastException here.
     */
    override fun invoke(audioOnlyMode: Boolean) {
        (receiver as GalleryBasicCompositeLayout).onAudioOnlyModeChanged(audioOnlyMode)
    }
}
