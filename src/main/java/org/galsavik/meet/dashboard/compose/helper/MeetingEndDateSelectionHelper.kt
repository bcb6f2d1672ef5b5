/*
 * Holds the state for choosing when a repeating meeting ends: either the frequency's default
 * number of months or a specific date in milliseconds. The state lives in one MutableStateFlow,
 * exposed read-only as uiState, and only the listener's actions change it. Whenever a specific
 * date is set, updateSpecificTextAndNote rebuilds the formatted date and the note that depends on
 * the frequency.
 */
package org.galsavik.meet.dashboard.compose.helper

import android.content.Context
import com.galsavik.meet.lite.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.galsavik.meet.common.extensions.formatDate
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.dashboard.compose.model.RepeatMeetingData
import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency
import org.galsavik.meet.planmeeting.ui.helper.weekDaysFullText

class MeetingEndDateSelectionHelper(
    val context: Context,
    val repeatMeetingData: RepeatMeetingData
) {
    /**
     * An endDateInMillis of 0 means there is no specific date, so the state starts with the
     * default months selected.
     */
    private val _uiState = MutableStateFlow(
        MeetingEndDateSelectionUiState(
            isDefaultDateSelected = repeatMeetingData.endDateInMillis == 0L,
            defaultMonths = repeatMeetingData.frequency.defaultMonths,
            specificDate = repeatMeetingData.endDateInMillis,
        )
    )
    val uiState: StateFlow<MeetingEndDateSelectionUiState> = _uiState.asStateFlow()

    /**
     * This block must stay after the _uiState declaration, because initializers run in order and
     * this call reads the flow.
     */
    init {
        updateSpecificTextAndNote()
    }

    private fun getSpecificDateNote(dateText: String): String = when (repeatMeetingData.frequency) {
        RepeatMeetingFrequency.NEVER -> ""
        RepeatMeetingFrequency.DAILY -> context.getString(R.string.occurs_every_day, dateText)
        RepeatMeetingFrequency.WEEKLY -> context.getString(
            R.string.occurs_every_weekly,
            weekDaysFullText(repeatMeetingData.weekDays),
            dateText
        )

        RepeatMeetingFrequency.MONTHLY -> context.getString(
            R.string.occurs_every_month_on, DateTimeUtility.getFormattedDay(repeatMeetingData.monthDay), dateText
        )
    }

    fun updateSpecificTextAndNote() {
        // With no specific date (0), the text and note are left as they are, not cleared.
        if (uiState.value.specificDate > 0L) {
            _uiState.update {
                val dateText =
                    it.specificDate.formatDate("EEE dd MMM, yyyy")
                it.copy(
                    specificDateText = dateText,
                    specificDateNote = getSpecificDateNote(dateText)
                )
            }
        }
    }

    val listener = object : EndDateSelectionActionListener {
        override fun onClickDefaultMonths() {
            _uiState.update {
                it.copy(
                    isDefaultDateSelected = true,
                    specificDate = 0,
                    specificDateText = "",
                    specificDateNote = "",
                )
            }
        }

        // A non-null date selects that date. A null keeps the previous date, and the default stays
        // selected only if there was none: a previous 0 plus null keeps the default, while a
        // previous date plus null keeps that date with the default off.
        override fun setSpecificDate(dateInMillis: Long?) {
            _uiState.update {
                it.copy(
                    isDefaultDateSelected = (dateInMillis == null && it.specificDate == 0L),
                    specificDate = dateInMillis ?: it.specificDate,
                    isShowDatePickerDialog = false
                )
            }
            updateSpecificTextAndNote()
        }

        override fun launchSpecificDatePickerDialog() {
            _uiState.update {
                it.copy(
                    isShowDatePickerDialog = true,
                )
            }
        }
    }
}
