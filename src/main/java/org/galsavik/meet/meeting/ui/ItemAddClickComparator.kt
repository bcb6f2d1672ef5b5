package org.galsavik.meet.meeting.ui

import java.util.Comparator

/**
 * Orders strings by numeric value: "9" sorts before "10". A non-numeric string throws
 * NumberFormatException.
 */
class ItemAddClickComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
       return compareValues(o1.toDouble(),o2.toDouble())
    }
}
