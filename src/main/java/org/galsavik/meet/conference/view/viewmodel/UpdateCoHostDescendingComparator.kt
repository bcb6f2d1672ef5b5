package org.galsavik.meet.conference.view.viewmodel

import java.util.Comparator

import org.galsavik.meet.conference.model.JioParticipant

/**
 * [Comparator] helper class to sort the participants in descending order
 * Ties of [baseComparator] are broken by listing co-hosts first
 */
class UpdateCoHostDescendingComparator<T>(private val baseComparator: Comparator<T>) : Comparator<T> {
    /**
     * The argument swap in the tie-break puts isCoHost == true first, since Boolean orders false
     * before true.
     */
    override fun compare(o1: T, o2: T): Int {
        // A nonzero result from the base comparator always wins. Co-host status only breaks its
        // ties.
        val value = baseComparator.compare(o1, o2)
        return if (value == 0) compareValues(
            (o2 as JioParticipant).isCoHost,
            (o1 as JioParticipant).isCoHost
        ) else value
    }
}
