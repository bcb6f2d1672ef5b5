/*
 * Describes the meetings screen state as one immutable value; changes are made by copying, and the
 * one-shot event starts consumed so a new state fires nothing.
 */
package org.galsavik.meet.meeting.compose.viewmodel

import com.prolificinteractive.materialcalendarview.CalendarDay
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.schedule.model.MeetingDetails

/**
 * isFreeTierUser is the only property without a default, so every construction must pass it;
 * selectedDate takes today's date at construction time.
 */
data class MeetingsUiState(
    val ownerId: String? = null,
    val isAORLawyerUser: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val selectedDate: CalendarDay = CalendarDay.today(),
    val meetings: List<MeetingDetails> = emptyList(),
    val meetingScrollPosition: Int = 0,
    val event: StateEventWithContent<MeetingEvent> = consumed(),
    val isFreeTierUser: Boolean,
    val meetingsListHasRecording: Boolean = false
)
