/*
 * Bundles a repeat frequency with an end time in milliseconds, chosen week days and a day of the
 * month.
 */
package org.galsavik.meet.dashboard.compose.model

import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency

data class RepeatMeetingData(
    val frequency: RepeatMeetingFrequency,
    val endDateInMillis: Long = 0L,
    val weekDays : List<String> = mutableListOf(),
    val monthDay : Int = 0
)
