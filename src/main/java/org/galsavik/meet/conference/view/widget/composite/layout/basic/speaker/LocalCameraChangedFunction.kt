/*
 * Wraps the receiver's onLocalCameraChanged as a Function1 taking a Source, passing every invoke
 * straight to the layout held from construction.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker

import org.galsavik.meet.conference.view.widget.composite.model.Source

// Bound reference to SpeakerBasicCompositeLayout.onLocalCameraChanged
internal class LocalCameraChangedFunction(private val receiver : SpeakerBasicCompositeLayout) : Function1<Source, Unit> {
    override fun invoke(p1: Source) = receiver.onLocalCameraChanged(p1)
}
