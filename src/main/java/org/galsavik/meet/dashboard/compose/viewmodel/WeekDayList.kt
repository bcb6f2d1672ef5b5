package org.galsavik.meet.dashboard.compose.viewmodel

/**
 * The default week day(s) as the list RepeatMeetingData holds: one day gives a one-item list, a
 * comma-separated text gives its days in order, and an empty text gives an empty list.
 */
internal fun String.toWeekDayList(): List<String> =
    split(",").map { it.trim() }.filter { it.isNotEmpty() }
