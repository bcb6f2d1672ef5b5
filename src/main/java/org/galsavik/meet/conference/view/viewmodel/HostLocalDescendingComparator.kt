package org.galsavik.meet.conference.view.viewmodel

import java.util.Comparator

import org.galsavik.meet.conference.model.JioParticipant

/**
 * [Comparator] helper class to sort the participants in descending order of user (Self)
 * The local participant who is host is listed at the beginning of the participant list
 */
class HostLocalDescendingComparator<T> : Comparator<T> {
    /**
     * Arguments are swapped (o2 before o1), so the true flag sorts first. Boolean orders false
     * before true.
     */
    override fun compare(o1: T, o2: T): Int {
        // Everyone except a local host compares equal here, and a stable sort keeps their existing
        // order.
        return compareValues(
            (o2 as JioParticipant).isHost && (o2 as JioParticipant).isLocalParticipant,
            (o1 as JioParticipant).isHost && (o1 as JioParticipant).isLocalParticipant
        )
    }
}
