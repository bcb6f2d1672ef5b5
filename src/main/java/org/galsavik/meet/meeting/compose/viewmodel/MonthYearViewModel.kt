/*
 * Holds month and year picker state in a StateFlow that the UI observes. initialize must run first
 * to fill both option lists and derive the starting selection from a calendar date; later
 * selections replace only the chosen value. Each change goes through update, which emits a new
 * copied state.
 */
package org.galsavik.meet.meeting.compose.viewmodel

import androidx.lifecycle.ViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MonthYearViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(MonthYearUiState())
    val uiState = _uiState.asStateFlow()

    fun initialize(date: CalendarDay, monthList: List<String>) {
        _uiState.update { currentState ->
            val calendarDay = date.date
            // monthValue runs 1 to 12, so March gives index 2; monthList needs twelve entries in
            // calendar order.
            currentState.copy(
                selectedMonth = monthList[calendarDay.monthValue - 1],
                selectedYear = calendarDay.year.toString(),
                monthList = monthList,
                yearList = getYears()
            )
        }
    }

    private fun getYears(): List<String> {
        val yearList = mutableListOf<String>()
        // Inclusive range, giving 110 year strings.
        for (i in 1990..2099) {
            yearList.add(i.toString())
        }
        return yearList
    }

    fun onSelectMonth(
        selectedMonth: String
    ) {
        _uiState.update { currentState ->
            currentState.copy(
                selectedMonth = selectedMonth
            )
        }
    }

    fun onSelectYear(
        selectedYear: String
    ) {
        _uiState.update { currentState ->
            currentState.copy(
                selectedYear = selectedYear
            )
        }
    }
}
