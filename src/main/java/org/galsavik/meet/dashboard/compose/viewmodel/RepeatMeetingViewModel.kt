/*
 * Keeps the repeat-meeting settings and the open dialog in one state flow that the UI observes.
 * onInitialize seeds the data and stores a fallback month day and week day. Launching a dialog
 * records it, and every setter except setMonthDay closes it while changing a single field.
 * Choosing a new frequency rebuilds the data from the stored fallbacks.
 */
package org.galsavik.meet.dashboard.compose.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import org.galsavik.meet.dashboard.compose.model.RepeatMeetingData
import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency

class RepeatMeetingViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(RepeatMeetingUiState())
    val uiState: StateFlow<RepeatMeetingUiState> = _uiState.asStateFlow()

    /**
     * Fallbacks used only when a new frequency is chosen; they stay 0 and empty until onInitialize
     * runs.
     */
    private var defaultOnDay: Int = 0
    private var defaultWeekDays: String = ""

    fun launchRepeatMeetingDialog(dialog: RepeatMeetingDialog) {
        _uiState.update { currentState ->
            currentState.copy(
                dialog = dialog
            )
        }
    }

    fun onChangeRepeatMeetingFrequency(editedRepeatMeetingFrequency: RepeatMeetingFrequency?) {
        _uiState.update { currentState ->
            if (editedRepeatMeetingFrequency == null) {
                // A null frequency means the dialog was cancelled, so it closes and the current
                // data is kept.
                currentState.copy(dialog = null)
            } else {
                // Any real choice, even the same frequency, discards the old end date, week days
                // and month day. For example, switching to WEEKLY yields today's week day and an
                // end date of 0.
                currentState.copy(
                    dialog = null,
                    repeatMeetingData = RepeatMeetingData(
                        frequency = editedRepeatMeetingFrequency,
                        endDateInMillis = 0,
                        weekDays = if (editedRepeatMeetingFrequency == RepeatMeetingFrequency.WEEKLY) {
                            defaultWeekDays.toWeekDayList()
                        } else listOf(),
                        monthDay = defaultOnDay
                    )
                )
            }

        }
    }

    fun onInitialize(
        repeatMeetingData: RepeatMeetingData,
        defaultOnDay: Int,
        todayWeekDay: String
    ) {
        this.defaultOnDay = defaultOnDay
        defaultWeekDays = todayWeekDay
        _uiState.update { currentState ->
            currentState.copy(
                repeatMeetingData = repeatMeetingData
            )
        }
    }

    /**
     * A null date is stored as 0, the same value a frequency change uses to clear the end date.
     */
    fun setMeetingEndDate(selectedEndDate: Long?) {
        _uiState.update { currentState ->
            currentState.copy(
                dialog = null,
                repeatMeetingData = currentState.repeatMeetingData.copy(
                    endDateInMillis = selectedEndDate ?: 0
                )
            )
        }
    }

    /**
     * Unlike the other setters, this leaves the dialog open.
     */
    fun setMonthDay(selectedDay: Int) {
        _uiState.update { currentState ->
            currentState.copy(
                repeatMeetingData = currentState.repeatMeetingData.copy(
                    monthDay = selectedDay
                )
            )
        }
    }

    fun setWeekDays(selectedDays: List<String>) {
        _uiState.update { currentState ->
            currentState.copy(
                dialog = null,
                repeatMeetingData = currentState.repeatMeetingData.copy(
                    weekDays = selectedDays
                )
            )
        }
    }
}
