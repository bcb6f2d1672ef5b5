/*
 * Holds one calendar event's ids, title, and start and end times.
 */
package org.galsavik.meet.calendar

data class Event(
    val id: Long,
    val calendarId: Long,
    val title: String,
    val start: Long,
    val end: Long
)
