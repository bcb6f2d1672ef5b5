package org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery

import kotlin.jvm.internal.FunctionReferenceImpl
import org.galsavik.meet.conference.view.widget.composite.model.Source

// Bound function reference to GalleryBasicCompositeLayout.onLocalCameraChanged.
internal class GalleryBasicCompositeLayoutLocalCameraFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    GalleryBasicCompositeLayout::class.java,
    "onLocalCameraChanged",
    "onLocalCameraChanged(Lorg/galsavik/meet/conference/view/widget/composite/model/Source;)V",
    0
), (Source) -> Unit {

    /**
     * The receiver is cast on each call. A receiver of any other type throws ClassCastException
     * before the layout is reached.
     */
    override fun invoke(source: Source) {
        (receiver as GalleryBasicCompositeLayout).onLocalCameraChanged(source)
    }
}
