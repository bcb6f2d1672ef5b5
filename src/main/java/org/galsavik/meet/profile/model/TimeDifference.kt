/*
 * Holds a duration split into days, hours and minutes, with no check or carrying between the
 * three.
 */
package org.galsavik.meet.profile.model

data class TimeDifference(
    val days: Long,
    val hours: Long,
    val minutes: Long
)
