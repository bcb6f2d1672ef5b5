package org.galsavik.meet.dashboard.compose.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.JioAlertDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.listener.JioDialogClickListener
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.CheckBoxText
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

/**
 * A dialog that allows the user to pick one or more days of the week to repeat
 * meetings on, e.g. every Monday and Wednesday.
 *
 * @param daysInWeek List of week days which can be selected
 * @param alreadySelectedDays List of already selected week days
 * @param onSave Block invoked with the selected days on save, or with [alreadySelectedDays] on dismiss.
 */
@Composable
fun WeekDayPickerDialog(
    daysInWeek: List<String>,
    alreadySelectedDays: List<String>,
    onSave: (List<String>) -> Unit,
) {

    val context = LocalContext.current

    // Starts empty and is seeded once by the effect below, so recompositions keep the user's
    // toggles.
    val selectedDays = remember {
        mutableStateListOf<String>()
    }
    val dialogClickListener = object : JioDialogClickListener {
        override fun onDismiss() {
            // Cancel hands back the original selection, so callers handle both buttons through
            // onSave.
            onSave(alreadySelectedDays)
        }

        override fun onConfirm() {
            // Preserve ordering of the week days
            onSave(daysInWeek.filter {
                selectedDays.contains(it)
            })
        }
    }
    // Runs only on first composition. The isEmpty guard keeps it from re-adding days already
    // chosen.
    LaunchedEffect(key1 = true, block = {
        if (selectedDays.isEmpty() && !alreadySelectedDays.isNullOrEmpty())
            selectedDays.addAll(alreadySelectedDays)
    })



    JioAlertDialog(
        clickListener = dialogClickListener,
        dismissText = R.string.cancel,
        confirmText = R.string.save,
        content = {
            VerticalSpace(10)
            daysInWeek.forEach { day ->
                CheckBoxText(
                    modifier = Modifier.testId("selectionDay"),
                    text = day,
                    style = AppTypography().caption.copy(color = colorGray),
                    isChecked = selectedDays.contains(day),
                    onCheckedChange = {
                        if (it) {
                            selectedDays.add(day)
                        } else {
                            // The last remaining day cannot be unchecked. A warning is shown
                            // instead, so a seeded selection never becomes empty.
                            if (selectedDays.size == 1)
                                dayWarningToast(context)
                            else
                                selectedDays.remove(day)
                        }
                    }
                )
                VerticalSpace(20)
            }
        },
    )
}

/**
 * Shows a modal alert with a title and an OK button, not a transient message.
 */
private fun dayWarningToast(context: Context) {
    CustomView.showDialogWithTitleOkButton(
        context,
        context.getString(R.string.week_day_select_error),
        context.getString(R.string.alert_message)
    )
}
