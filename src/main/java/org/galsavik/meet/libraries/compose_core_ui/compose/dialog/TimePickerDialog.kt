/*
 * Wraps a Material3 TimePicker in an AlertDialog that starts at a given Time. When OK is pressed
 * it returns a new Time built from the picker's hour and minute.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galsavik.meet.lite.R

/**
 * A time picker with a title, starting at [selected]. The chosen time goes to [onTimeSelected];
 * cancelling calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    title: String,
    selected: Time,
    onTimeSelected: (Time) -> Unit,
    onDismiss: () -> Unit = {}
) {
    val state = rememberTimePickerState(
        initialHour = selected.hour,
        initialMinute = selected.minute,
        is24Hour = false
    )
    // OK only calls onTimeSelected and never onDismiss, so the caller must hide the dialog after a
    // choice.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title) },
        text = { TimePicker(state = state) },
        confirmButton = {
            TextButton(onClick = { onTimeSelected(Time(hour = state.hour, minute = state.minute)) }) {
                // The same ok and cancel string resources as the date picker dialog.
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        }
    )
}
