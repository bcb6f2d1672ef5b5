/*
 * Shows a confirm/cancel dialog where the user picks one meeting repeat frequency from four radio
 * rows. The dialog keeps a local draft of the choice, and tapping a row only changes that draft.
 * The caller's callback fires only when the dialog closes: with the draft on save, or with null on
 * cancel. The caller must then remove the dialog and use the value it got.
 */
package org.galsavik.meet.dashboard.compose.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.JioAlertDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.listener.JioDialogClickListener
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.RadioButtonText
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency

@Composable
fun RepeatMeetingFrequencyDialog(
    selectedMeetingFrequency: RepeatMeetingFrequency,
    onChange: (RepeatMeetingFrequency?) -> Unit
) {
    // The remember has no key, so the draft takes selectedMeetingFrequency only on first
    // composition; a later change to that argument is ignored while the dialog stays shown.
    val selectedFrequency = remember { mutableStateOf(selectedMeetingFrequency) }

    JioAlertDialog(
        modifier = Modifier.enableTestTag(),
        clickListener = object : JioDialogClickListener {
            override fun onConfirm() {
                // Sends the draft even if the user never changed it, so the caller can get back
                // the same frequency it passed in.
                onChange(selectedFrequency.value)
            }

            override fun onDismiss() {
                // Null is how the caller tells cancel apart from saving a choice.
                onChange(null)
            }
        },
        content = {
            RepeatMeetingFrequencyContent(
                this,
                frequency = selectedFrequency.value,
                onFrequencySelect = { selectedFrequency.value = it }
            )
        },
        dismissText = R.string.cancel,
        confirmText = R.string.save
    )
}


/**
 * Each row is marked selected by comparing its constant with frequency, so when frequency is one
 * of these four, exactly that row is shown selected.
 */
@Composable
private fun RepeatMeetingFrequencyContent(
    scope: ColumnScope,
    frequency: RepeatMeetingFrequency,
    onFrequencySelect: (RepeatMeetingFrequency) -> Unit
) {
    // All four rows share this one gray caption style.
    val textStyle = AppTypography().caption.copy(color = colorGray)

    RadioButtonText(
        modifier = Modifier.testId("optionDoesNotRepeat"),
        text = stringResource(id = RepeatMeetingFrequency.NEVER.stringResId),
        textStyle = textStyle,
        isSelected = frequency == RepeatMeetingFrequency.NEVER,
        onClick = {
            onFrequencySelect(RepeatMeetingFrequency.NEVER)
        }
    )

    // The same 14 spacing goes between each pair of rows, giving three gaps for four rows.
    VerticalSpace(space = 14)

    RadioButtonText(
        modifier = Modifier.testId("optionDaily"),
        text = stringResource(id = RepeatMeetingFrequency.DAILY.stringResId),
        textStyle = textStyle,
        isSelected = frequency == RepeatMeetingFrequency.DAILY,
        onClick = {
            onFrequencySelect(RepeatMeetingFrequency.DAILY)
        }
    )

    VerticalSpace(space = 14)

    RadioButtonText(
        modifier = Modifier.testId("optionWeekly"),
        text = stringResource(id = RepeatMeetingFrequency.WEEKLY.stringResId),
        textStyle = textStyle,
        isSelected = frequency == RepeatMeetingFrequency.WEEKLY,
        onClick = {
            onFrequencySelect(RepeatMeetingFrequency.WEEKLY)
        }
    )

    VerticalSpace(space = 14)

    // MONTHLY is the last row, so no spacer follows it.
    RadioButtonText(
        modifier = Modifier.testId("optionMonthly"),
        text = stringResource(id = RepeatMeetingFrequency.MONTHLY.stringResId),
        textStyle = textStyle,
        isSelected = frequency == RepeatMeetingFrequency.MONTHLY,
        onClick = {
            onFrequencySelect(RepeatMeetingFrequency.MONTHLY)
        }
    )

}
