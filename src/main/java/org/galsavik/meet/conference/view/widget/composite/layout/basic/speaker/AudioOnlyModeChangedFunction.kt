/*
 * Forwards each Boolean it is invoked with to the receiver's onAudioOnlyModeChanged, so that
 * method can be passed as a Function1.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker

// Bound reference to SpeakerBasicCompositeLayout.onAudioOnlyModeChanged
internal class AudioOnlyModeChangedFunction(private val receiver : SpeakerBasicCompositeLayout) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = receiver.onAudioOnlyModeChanged(p1)
}
