/*
 * Immutable snapshot of a month and year picker: the chosen values and the options offered for
 * each.
 */
package org.galsavik.meet.meeting.compose.viewmodel

data class MonthYearUiState(
    val selectedMonth: String = "",
    val selectedYear: String = "",
    val monthList: List<String> = emptyList<String>(),
    val yearList: List<String> = emptyList<String>()
)
