/*
 * Passes every Source it receives to onLocalCameraChanged, casting the untyped receiver to
 * GalleryBasicCompositeLayout anew on each invocation, so a receiver of another type throws
 * ClassCastException.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery

import org.galsavik.meet.conference.view.widget.composite.model.Source

// Bound function reference to GalleryBasicCompositeLayout.onLocalCameraChanged.
internal class GalleryBasicCompositeLayoutLocalCameraFunction(private val receiver: Any?) : (Source) -> Unit {

    override fun invoke(source: Source) {
        (receiver as GalleryBasicCompositeLayout).onLocalCameraChanged(source)
    }
}
