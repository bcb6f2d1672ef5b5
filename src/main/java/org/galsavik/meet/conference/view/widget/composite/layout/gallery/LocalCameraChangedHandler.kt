/*
 * Callback object that forwards each local camera Source it receives to
 * GalleryCompositeLayout.onLocalCameraChanged.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.gallery

import org.galsavik.meet.conference.view.widget.composite.model.Source

internal class LocalCameraChangedHandler (
    private val layout: GalleryCompositeLayout
    ) : (Source) -> Unit {
    override fun invoke(source: Source) {
        layout.onLocalCameraChanged(source)
    }

}
