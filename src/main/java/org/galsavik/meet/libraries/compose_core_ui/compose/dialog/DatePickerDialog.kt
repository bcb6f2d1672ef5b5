/*
 * Shows a Material3 date picker dialog whose pickable days depend on two flags. The bounds are
 * worked out once for each flag pair, not on every recomposition. The initial selection comes from
 * dateInMillis. OK passes the selected millis on, and OK with nothing selected acts like cancel.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.dialog

import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import com.galsavik.meet.lite.R
import java.util.Calendar
import java.util.TimeZone
import androidx.compose.material3.DatePickerDialog as MaterialDatePickerDialog

/**
 * A date picker with a title. [setMinDate] keeps past days from being picked; [setMaxDate] also
 * keeps days more than a year ahead from being picked. The chosen day (UTC midnight, in millis)
 * goes to [onDateSelected]; cancelling calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    title: String,
    dateInMillis: Long,
    setMinDate: Boolean = false,
    setMaxDate: Boolean = false,
    onDateSelected: (Long) -> Unit,
    onDismiss: () -> Unit = {}
) {
    val selectableDates = remember(setMinDate, setMaxDate) {
        // Worked example: at 01:00 on Jan 2 in UTC+5:30 the UTC time is 19:30 on Jan 1. Adding 5.5
        // hours moves it to Jan 2, and zeroing the fields gives Jan 2 00:00 UTC, the value the
        // picker uses for that day.
        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis += TimeZone.getDefault().getOffset(timeInMillis) // the phone's date, as the picker's UTC midnight
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val minDate = today.timeInMillis
        // The upper bound is the same midnight one calendar year later, and that day itself can
        // still be picked.
        val maxDate = (today.clone() as Calendar).apply { add(Calendar.YEAR, 1) }.timeInMillis
        object : SelectableDates {
            /**
             * setMaxDate alone also applies the today lower bound. With neither flag set, every
             * date passes.
             */
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                (!(setMinDate || setMaxDate) || utcTimeMillis >= minDate) &&
                    (!setMaxDate || utcTimeMillis <= maxDate)
        }
    }
    // A dateInMillis of 0 or less starts the picker with no day selected.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = dateInMillis.takeIf { it > 0L },
        selectableDates = selectableDates
    )
    // OK with no selected day calls onDismiss instead of onDateSelected.
    MaterialDatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let(onDateSelected) ?: onDismiss()
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        }
    ) {
        DatePicker(
            state = state,
            title = { Text(text = title, modifier = Modifier.padding(start = 24.dp, top = 16.dp)) }
        )
    }
}
