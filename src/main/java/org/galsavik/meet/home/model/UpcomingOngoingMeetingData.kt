/*
 * Immutable meeting list state whose defaults mean not loading, no items and no error.
 */
package org.galsavik.meet.home.model

import org.galsavik.meet.schedule.model.MeetingDetails

data class UpcomingOngoingMeetingData(
    val loading: Boolean = false,
    val items: List<MeetingDetails> = emptyList(),
    val error: String? = null
)
