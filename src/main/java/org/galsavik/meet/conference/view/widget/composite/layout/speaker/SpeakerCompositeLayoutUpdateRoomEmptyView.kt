/*
 * No-argument callback singleton whose invoke has an empty body, so calling it has no effect.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker

internal object SpeakerCompositeLayoutUpdateRoomEmptyView : ()->Unit {
    override fun invoke(){
    }
}
