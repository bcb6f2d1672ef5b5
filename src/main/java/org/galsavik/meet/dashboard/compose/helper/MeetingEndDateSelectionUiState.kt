/*
 * Immutable snapshot of the end-date choice; a specificDate of 0 means no specific date is chosen.
 */
package org.galsavik.meet.dashboard.compose.helper

data class MeetingEndDateSelectionUiState(
    val isDefaultDateSelected: Boolean = true,
    val defaultMonths: Int,
    val specificDate: Long = 0L,
    val specificDateText: String = "",
    val specificDateNote: String = "",
    val isShowDatePickerDialog: Boolean = false,
)
