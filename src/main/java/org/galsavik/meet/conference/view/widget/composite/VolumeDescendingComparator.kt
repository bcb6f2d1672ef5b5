/*
 * Orders speakers loudest first by comparing the second element's volume with the first's; every
 * element must be an SDKParticipantSpeaker.
 */
package org.galsavik.meet.conference.view.widget.composite

import org.galsavik.meet.conference.model.SDKParticipantSpeaker

internal class VolumeDescendingComparator<T> : Comparator<T> {
    override fun compare(speaker1: T, speaker2: T) =
            compareValues(
                (speaker2 as SDKParticipantSpeaker).volume,
                (speaker1 as SDKParticipantSpeaker).volume
            )
}
