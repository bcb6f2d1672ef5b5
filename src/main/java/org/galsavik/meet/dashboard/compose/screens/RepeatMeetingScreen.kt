/*
 * Builds the Compose screen for choosing how a meeting repeats: the frequency, the weekdays or day
 * of the month, and an end date. LaunchRepeatMeetingScreen collects the view model's uiState and
 * seeds it once with the incoming data and today's date and day. It passes down an anonymous
 * RepeatMeetingListener, so every user action goes back to the view model. RepeatMeetingScreen
 * draws the toolbar and content from that state and, while state.dialog is set, composes the
 * matching picker through LaunchDialog. Leaving by back press or by the toolbar hands the current
 * data to a check that stops a monthly repeat with no valid day from being returned.
 */
package org.galsavik.meet.dashboard.compose.screens

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.formatDate
import org.galsavik.meet.dashboard.compose.listener.RepeatMeetingListener
import org.galsavik.meet.dashboard.compose.model.RepeatMeetingData
import org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingDialog
import org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingUiState
import org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.CustomTextField
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.HorizontalSpace
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency
import com.galsavik.meet.lite.R

/**
 * Shows an end-date label above a calendar icon and a read-only field. Tapping the column or
 * focusing the field both call onClick, which is how the end-date picker is opened.
 */
@Composable
fun EndDateTextField(endDateInMillis: Long, defaultMonths: Int, onClick: () -> Unit) {
    val focusManager = LocalFocusManager.current
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = true) { onClick() }
            .testId("editDate"),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.end_date),
            color = Color.Black,
            style = AppTypography().body2
        )
        VerticalSpace(5)
        Row(
            Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically

        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = stringResource(R.string.end_date),
                modifier = Modifier.size(24.dp)
            )
            HorizontalSpace(10)
            // Zero means no end date is set, so the field shows the default_months text filled
            // with defaultMonths. Any other value is shown as a date in the pattern "EEE dd MMM,
            // yyyy".
            CustomTextField(
                value = if (endDateInMillis == 0L) stringResource(
                    R.string.default_months,
                    defaultMonths.toString()
                ) else endDateInMillis.formatDate("EEE dd MMM, yyyy"),
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .onFocusChanged {
                        // Focus is cleared right after onClick so the field can gain focus again
                        // on a later tap and reopen the picker. Because the field is read-only,
                        // this focus change is its only way to react to the user.
                        if (it.isFocused) {
                            onClick()
                            focusManager.clearFocus()
                        }
                    },
                contentPadding = PaddingValues(0.dp),
                readOnly = true,
                placeHolder = {},
                colors = TextFieldColors()
            )
        }
    }
}

/**
 * Picks the picker composable that matches the requested dialog and routes its result back through
 * the listener. Any other dialog value composes nothing.
 */
@Composable
private fun LaunchDialog(
    dialog: RepeatMeetingDialog,
    list: List<String>,
    data: RepeatMeetingData,
    listener: RepeatMeetingListener
) {
    when (dialog) {
        RepeatMeetingDialog.FREQUENCY_DIALOG -> RepeatMeetingFrequencyDialog(
            data.frequency,
            onChange = { listener.onChangeRepeatMeetingFrequency(it) })

        RepeatMeetingDialog.WEEK_DAY_PICKER_DIALOG ->
            WeekDayPickerDialog(list, data.weekDays) { days -> listener.setWeekDays(days) }

        RepeatMeetingDialog.END_DATE_SCREEN -> RepeatMeetingEndDateSelectionScreen(
            data,
            listener::setMeetingEndDate
        )

        else -> {}
    }
}

/**
 * Entry point for the screen. navigationClick receives the final RepeatMeetingData only after the
 * monthly-day check below passes.
 */
@Composable
fun LaunchRepeatMeetingScreen(
    model: RepeatMeetingViewModel = hiltViewModel(),
    daysInWeek: List<String>,
    repeatMeetingData: RepeatMeetingData,
    navigationClick: (RepeatMeetingData) -> Unit
) {
    val context = LocalContext.current
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The key is the constant true, so onInitialize runs once when the screen enters composition
    // and not on each recomposition. It gets the caller's data, today's date as an Int and the
    // current day taken from the context.
    LaunchedEffect(key1 = true) {
        model.onInitialize(
            repeatMeetingData,
            Extensions.getCurrentDate().toInt(),
            Extensions.getCurrentDay(context)
        )
    }
    RepeatMeetingScreen(uiState, daysInWeek, {
        // A monthly repeat needs monthDay in 1..31. For example, after the day field is cleared
        // monthDay is 0, so the alert is shown and the user stays on the screen. Weekly and never
        // frequencies pass straight through.
        if (it.frequency == RepeatMeetingFrequency.MONTHLY
            && (it.monthDay < 1 || it.monthDay >= 32)
        ) {
            CustomView.showDialogWithTitleOkButton(
                context,
                context.getString(
                    R.string.month_day_select_error
                ),
                context.getString(R.string.alert_message)
            )
            // Returns from this lambda only, so navigationClick is skipped for this exit attempt.
            return@RepeatMeetingScreen
        }
        navigationClick(it)
    }, object : RepeatMeetingListener {
        // Each override forwards to the view model. The three launch methods differ only in which
        // RepeatMeetingDialog they request, and that request reaches RepeatMeetingScreen as
        // state.dialog.
        override fun launchDayPickerDialog() {
            model.launchRepeatMeetingDialog(RepeatMeetingDialog.WEEK_DAY_PICKER_DIALOG)
        }

        override fun launchEndDateScreen() {
            model.launchRepeatMeetingDialog(RepeatMeetingDialog.END_DATE_SCREEN)
        }

        override fun launchMeetingFrequencyDialog() {
            model.launchRepeatMeetingDialog(RepeatMeetingDialog.FREQUENCY_DIALOG)
        }

        override fun onChangeRepeatMeetingFrequency(frequency: RepeatMeetingFrequency?) {
            model.onChangeRepeatMeetingFrequency(frequency)
        }

        override fun setMeetingEndDate(endDate: Long?) {
            model.setMeetingEndDate(endDate)
        }

        override fun setMeetingMonthDay(monthDay: Int) {
            model.setMonthDay(monthDay)
        }

        override fun setWeekDays(weekDays: List<String>) {
            model.setWeekDays(weekDays)
        }
    })
}


/**
 * The frequency field is always shown. Weekly adds a weekday field, monthly adds a numeric day
 * entry, and any frequency other than NEVER adds the end-date field.
 */
@Composable
fun RepeatMeetingContent(
    repeatMeetingData: RepeatMeetingData,
    listener: RepeatMeetingListener
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp)
            .enableTestTag(), verticalArrangement = Arrangement.Top
    ) {
        RepeatTextField(
            "editFrequency",
            R.string.frequency,
            stringResource(id = repeatMeetingData.frequency.stringResId)
        ) { listener.launchMeetingFrequencyDialog() }
        if (repeatMeetingData.frequency == RepeatMeetingFrequency.WEEKLY) {
            VerticalSpace()
            // The summary shows each chosen weekday cut to its first three characters.
            RepeatTextField(
                "editWeekDays",
                R.string.select_days,
                weekDaysShortText(repeatMeetingData.weekDays)
            ) {
                listener.launchDayPickerDialog()
            }
        } else if (repeatMeetingData.frequency == RepeatMeetingFrequency.MONTHLY) {
            VerticalSpace()
            // A monthDay of 0 is shown as an empty field, so clearing the input does not display a
            // zero.
            CustomTextField(
                if (repeatMeetingData.monthDay == 0) "" else repeatMeetingData.monthDay.toString(),
                onValueChange = {
                    if (it.isNotBlank()) {
                        // Non-numeric input is ignored instead of crashing
                        val theMonthDay = it.trim().toIntOrNull()
                        // Input that is not a number, or is outside 1..31 such as "45" or "1a", is
                        // dropped and the previous monthDay is kept. Blank input sets 0, which the
                        // exit check in LaunchRepeatMeetingScreen then rejects.
                        if (theMonthDay != null && theMonthDay in 1..31)
                            listener.setMeetingMonthDay(theMonthDay)
                    } else
                        listener.setMeetingMonthDay(0)
                },
                modifier = Modifier
                        .fillMaxWidth()
                        .testId("editDays"),
                contentPadding = PaddingValues(0.dp),
                placeHolder = {}, keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                ),
                colors = TextFieldColors()
            )
        }
        // The default month count shown when no end date is set comes from the selected frequency.
        if (repeatMeetingData.frequency != RepeatMeetingFrequency.NEVER) {
            VerticalSpace()
            EndDateTextField(
                repeatMeetingData.endDateInMillis,
                repeatMeetingData.frequency.defaultMonths,
                listener::launchEndDateScreen
            )
        }
    }
}

/**
 * Both the system back button and the toolbar navigation pass the current state data to
 * navigationClick, so the user's choices go out on either exit path.
 */
@Composable
private fun RepeatMeetingScreen(
    state: RepeatMeetingUiState,
    list: List<String>,
    navigationClick: (RepeatMeetingData) -> Unit,
    listener: RepeatMeetingListener
) {
    BackHandler {
        navigationClick(state.repeatMeetingData)
    }
    LorlaNiaWhiteToolbarScreen(
        title = R.string.repeat_meeting,
        navigationClick = { navigationClick(state.repeatMeetingData) }) {
        RepeatMeetingContent(state.repeatMeetingData, listener)
    }
    // The picker is composed only while state.dialog is non-null.
    state.dialog?.let {
        LaunchDialog(it, list, state.repeatMeetingData, listener)
    }
}

/**
 * A read-only single-line field that uses the label as its placeholder and shows a trailing arrow
 * icon. Focusing it calls onClick to open the related picker.
 */
@Composable
private fun RepeatTextField(
    viewId: String,
    @StringRes label: Int,
    text: String,
    onClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    CustomTextField(
        value = text,
        onValueChange = {},
        modifier = Modifier
                .fillMaxWidth(1f)
                .onFocusChanged { state ->
                    if (state.isFocused)
                        onClick()
                    // Only onClick depends on isFocused. clearFocus runs on every focus change, so
                    // the field gives up focus right after gaining it, and each new tap can focus
                    // it and call onClick again.
                    focusManager.clearFocus()
                }
            .testId(viewId),
        contentPadding = PaddingValues(0.dp),
        enabled = true,
        readOnly = true,
        textStyle = AppTypography().body1,
        placeHolder = {
            Text(
                text = stringResource(label),
                style = AppTypography().body2
            )
        },
        trailingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = stringResource(label),
                modifier = Modifier.size(16.dp)
            )
        },
        singleLine = true,
        colors = TextFieldColors()
    )
}

/**
 * Gray text, cursor, focused indicator and labels on transparent containers. All text fields on
 * this screen use these colors.
 */
@Composable
fun TextFieldColors(): TextFieldColors =
    TextFieldDefaults.colors(
        focusedTextColor = colorGray,
        unfocusedTextColor = colorGray,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        cursorColor = colorGray,
        focusedIndicatorColor = colorGray,
        focusedLabelColor = colorGray,
        unfocusedLabelColor = colorGray
    )

/**
 * Joins the first three characters of each name with ", ", so ["Monday", "Wednesday"] gives "Mon,
 * Wed" and an empty list gives "". substring(0, 3) requires every name to have at least three
 * characters.
 */
private fun weekDaysShortText(list: List<String>): String {
    val builder = StringBuilder("")
    list.forEach {
        // The separator is added only once the builder already holds a name, so the result has no
        // leading comma.
        if (builder.isNotEmpty())
            builder.append(", ")
        builder.append(it.substring(0, 3))
    }
    return builder.toString()
}
