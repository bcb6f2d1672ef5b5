/*
 * Shows a dialog where the user picks a month and a year for a calendar day, backed by
 * MonthYearViewModel, which holds the lists and the current choice. The dialog collects the view
 * model's state, loads the month names from resources once, and passes them with the day to
 * initialize. It renders only after both lists are filled. Picker changes go to onSelectMonth and
 * onSelectYear, and confirming reports a 1-based month number and the year as an Int.
 */
package org.galsavik.meet.meeting.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.JioAlertDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.listener.JioDialogClickListener
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.CenterText
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalPicker
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.galsavik.meet.meeting.compose.viewmodel.MonthYearUiState
import org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel

/**
 * Stateless body of the dialog: it draws only from uiState and reports picks through the two
 * callbacks, so the caller owns every update.
 */
@Composable
fun MonthYearPickerContent(
    columnScope: ColumnScope,
    uiState: MonthYearUiState,
    onChangeMonth: (String) -> Unit,
    onChangeYear: (String) -> Unit
) {
    // The header joins the selected month and year with a space, so it follows each picker change
    // once the state updates.
    CenterText(
        modifier = Modifier
            .fillMaxWidth()
            .testId("textSelectedMonthYear"),
        text = "${uiState.selectedMonth} ${uiState.selectedYear}",
        style = AppTypography().subtitle1,
    )
    VerticalSpace(16)
    Divider(
        thickness = 1.dp,
        color = colorListDivider
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Both pickers take weight 1f, so they split the row width evenly. Only the picked item
        // string is passed on, and the index argument is ignored.
        VerticalPicker(modifier = Modifier
            .weight(1f, true)
            .testId("selectionMonths"),
            items = uiState.monthList,
            initialItem = uiState.selectedMonth,
            onItemSelected = { _, item ->
                onChangeMonth(item)
            })
        VerticalPicker(modifier = Modifier
            .weight(1f, true)
            .testId("selectionYear"),
            items = uiState.yearList,
            initialItem = uiState.selectedYear,
            onItemSelected = { _, item ->
                onChangeYear(item)
            })
    }
}

@Composable
fun MonthYearPickerDialog(
    day: CalendarDay,
    model: MonthYearViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onConfirm: (month: Int, year: Int) -> Unit
) {

    val uiState = model.uiState.collectAsStateWithLifecycle().value

    val context = LocalContext.current

    // The key is constant, so this runs once when the dialog enters composition. A later change to
    // day does not initialize again.
    LaunchedEffect(true) {
        val months = context.resources.getStringArray(R.array.calendar_months).toList()
        model.initialize(day, months)
    }

    // Until initialize fills both lists, nothing is drawn, so the pickers never get empty items.
    if (uiState.monthList.isNotEmpty() && uiState.yearList.isNotEmpty()) {
        JioAlertDialog(content = {
            MonthYearPickerContent(
                this,
                uiState,
                model::onSelectMonth,
                model::onSelectYear
            )
        }, dismissText = R.string.cancel,
            confirmText = R.string.done,
            clickListener = object : JioDialogClickListener {
                override fun onDismiss() {
                    onDismiss.invoke()
                }

                // The month number comes from its position in monthList. If the selected month is
                // the third entry, indexOf returns 2 and the callback gets 3. A month that is not
                // in the list gives -1 + 1 = 0.
                override fun onConfirm() {
                    onConfirm.invoke(
                        uiState.monthList.indexOf(uiState.selectedMonth) + 1,
                        uiState.selectedYear.toInt()
                    )
                }
            })
    }
}

@Preview
@Composable
fun PreviewMonthYearPickerDialog() {
    // The preview passes only a day and no-op callbacks, so model falls back to the hiltViewModel
    // default.
    MonthYearPickerDialog(
        day = CalendarDay(2023, 10, 2),
        onDismiss = {},
        onConfirm = { _, _ -> })
}
