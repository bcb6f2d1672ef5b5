/*
 * Function object that passes each local camera Source it receives, unchanged, to the layout's
 * onLocalCameraChanged.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker

import org.galsavik.meet.conference.view.widget.composite.model.Source

internal class SpeakerCompositeLayoutOnLocalCameraChanged(
    private val layout: SpeakerCompositeLayout
) : (Source) -> Unit {
    override fun invoke(source: Source) {
        layout.onLocalCameraChanged(source)
    }

}
