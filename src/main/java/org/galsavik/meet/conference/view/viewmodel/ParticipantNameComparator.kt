package org.galsavik.meet.conference.view.viewmodel

import java.util.Comparator

import org.galsavik.meet.conference.model.JioParticipant

/**
 * [Comparator] that sorts the participants by name in ascending order.
 */
class ParticipantNameComparator<T> : Comparator<T> {
    /**
     * Each element is cast to JioParticipant, so a list holding any other type throws
     * ClassCastException. compareValues sorts a null name first.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as JioParticipant).name, (o2 as JioParticipant).name)
    }
}
