/*
 * Shows a dialog where the user picks a meeting duration as hours and quarter-hour minutes.
 * LaunchMeetingDurationDialog keeps the chosen MeetingTime in remembered state, TopLabels displays
 * it, and HourMinutePicker offers two wheel pickers. The picker entries are built from the hours
 * and mins string resources, and textToTime parses the chosen entry back into a number. Cancel
 * passes null to onSave, while Save passes the time unless it is under 15 minutes, in which case
 * only a toast is shown. When the hour is 23, the minute choices shrink to 0 through 30.
 */
package org.galsavik.meet.planmeeting.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider as ColorListDivider
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.JioAlertDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.listener.JioDialogClickListener
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalPicker
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.galsavik.meet.planmeeting.model.MeetingTime

/**
 * Two bold labels sit over the picker columns, and each takes an equal share of the row width
 * through weight(1f).
 */
@Composable
private fun TopLabels(hours: Int, minutes: Int) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {

        DurationLabel(
            Modifier
                .weight(1f)
                .testId("textHours"),
            stringResource(R.string.hours_count, hours),
        )

        DurationLabel(
            Modifier
                .weight(1f)
                .testId("textMin"),
            stringResource(R.string.thirty_mins, minutes),
        )
    }
}


@Composable
fun LaunchMeetingDurationDialog(time: MeetingTime, onSave: (MeetingTime?) -> Unit) {
    val context = LocalContext.current
    // The state starts from the caller's time and survives recomposition; the picker callbacks
    // replace it with copies, which recomposes both the labels and the pickers.
    var selectedMeetingTime = remember { mutableStateOf(time) }
    JioAlertDialog(
        modifier = Modifier.enableTestTag(),
        content = {

            with(selectedMeetingTime) {
                TopLabels(value.hour, value.minute)
                VerticalSpace(8)
                Divider(thickness = 1.dp, color = ColorListDivider)

                Spacer(modifier = Modifier.height(15.dp))

                // The initial items are formatted with the same resources and formatTime as the
                // picker lists, so they match list entries; for example, hour 5 uses the hours
                // string filled with "05".
                val selectedHour = context.getString(R.string.hours, formatTime(value.hour))
                val selectedMin = context.getString(R.string.mins, formatTime(value.minute))
                val is23Hour = value.hour == 23

                // When the hour changes to 23, a minute above 30 is clamped to 30 because the
                // 23-hour minute list ends at 30; for example, 22 h 45 min becomes 23 h 30 min.
                HourMinutePicker(
                    context,
                    selectedHour,
                    selectedMin,
                    is23Hour,
                    onHourChange = { text ->
                        val hour = textToTime(text)
                        val min = when {
                            (hour == 23 && value.minute > 30) -> 30
                            else -> value.minute
                        }
                        value = value.copy(hour = hour, minute = min)
                    },
                    onMinuteChange = { text ->
                        value = value.copy(minute = textToTime(text))
                    }
                )
            }
        },
        dismissText = R.string.cancel,
        clickListener = object : JioDialogClickListener {
            override fun onDismiss() {
                onSave(null)
            }

            override fun onConfirm() {
                val value = selectedMeetingTime.value
                // A chosen time of 0 h 0 min is rejected here: the toast is shown and onSave is
                // not called.
                if (value.hour == 0 && value.minute < 15) {
                    CustomView.ShowShortToast(
                        context,
                        context.getString(R.string.meeting_minimum_duration)
                    )
                } else {
                    onSave(value)
                }
            }
        },
        confirmText = R.string.save,
    )
}

@Composable
private fun HourMinutePicker(
    context: Context, selectedHour: String, selectedMin: String,
    is23Hours: Boolean,
    onHourChange: (String) -> Unit,
    onMinuteChange: (String) -> Unit
) {

    // The hour list never changes, so it is remembered once; the minute list depends on is23Hours
    // and is rebuilt on each recomposition.
    val hours = remember { context.hours() }
    val minutes = context.minutes(is23Hours)

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // The picker reports the selected item's text and ignores its index, so the callbacks must
        // parse the number back out of that text.
        VerticalPicker(
            Modifier
                .weight(1f)
                .testId("selectionHours"),
            items = hours,
            initialItem = selectedHour,
        ) { _, item ->
            onHourChange(item)
        }

        // Minute picker
        VerticalPicker(
            Modifier
                .weight(1f)
                .testId("selectionMin"),
            items = minutes,
            initialItem = selectedMin,
        ) { _, item ->

            onMinuteChange(item)
        }

    }
}

@Composable
private fun DurationLabel(modifier: Modifier, text: String) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = muktaFontType,
            textAlign = TextAlign.Center,
            color = Color.Black
        )
    }
}

/**
 * Pads single digits to two characters: 0 becomes "00", 7 becomes "07" and 15 stays "15".
 */
private fun formatTime(value: Int): String {
    return when {
        value == 0 -> "00"
        value < 10 -> "0$value"
        else -> value.toString()
    }
}

/**
 * Takes the text before the first whitespace character and parses it as an Int, so "05 …" gives 5;
 * text that does not start with a number makes toInt throw NumberFormatException.
 */
private fun textToTime(text: String): Int {
    return text.split("\\s".toRegex())[0].toInt()
}

/**
 * Builds 24 entries, for hours 00 through 23, in ascending order.
 */
private fun Context.hours(): List<String> {
    return mutableListOf<String>().apply {
        repeat(24) {
            val hour = formatTime(it)
            add(getString(R.string.hours, hour))
        }
    }
}

// Quarter-hour steps; at 23 hours the minutes stop at 30
private fun Context.minutes(is23Hours: Boolean): List<String> {
    return mutableListOf<String>().apply {
        // A max of 3 yields 0, 15, 30 and 45 minutes, while a max of 2 yields only 0, 15 and 30.
        val max = if (is23Hours) 2 else 3
        for (index in 0..max) {
            val value = if (index > 0) index * 15 else 0
            val min = formatTime(value)
            add(getString(R.string.mins, min))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview starts at 0 h 0 min with a callback that does nothing.
    LaunchMeetingDurationDialog(MeetingTime(0, 0)) { }
}
