/*
 * Shows a collapsible calendar header by wrapping MaterialCalendarView in Compose, switching
 * between a one-week strip and a full month grid. CalendarView holds the selected day, the
 * expanded flag and the dialog's visibility. It passes the selected-day state down to
 * CalendarMaterialView, which writes it when a day is tapped, while the month/year dialog
 * overwrites it on confirm. Vertical drags on the column and taps on the handle flip the expanded
 * flag, which the AndroidView update block applies as the display mode. Both the tap path and the
 * dialog path report the new day through onDateSelected.
 */
package org.galsavik.meet.meeting.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter

import com.galsavik.meet.lite.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import org.galsavik.meet.calendar.decorators.SelectedDayDecorator
import org.galsavik.meet.calendar.decorators.TodayDecorator
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.libraries.compose_core_ui.colorSilver
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

@Composable
private fun CalendarMaterialView(
    isExpanded: Boolean,
    currentDay: MutableState<CalendarDay>,
    onDateSelected: (CalendarDay) -> Unit,
    launchMonthYearDialog: () -> Unit
) {
    val context = LocalContext.current
    // The decorator is remembered so that the view's decorator list and the date listener share
    // one instance across recompositions; a fresh instance here would not be the one attached to
    // the view.
    val selectedDecorator = remember {
        SelectedDayDecorator(context)
    }
    val modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent)
        .testId("calendarView")
    // The factory builds and configures the view once. The update block runs on later
    // recompositions that read isExpanded or currentDay. It re-applies the selected date and sets
    // MONTHS mode when expanded or WEEKS otherwise, with the calendar position cache enabled.
    AndroidView(
        modifier = modifier,
        factory = { factoryContext ->
            MaterialCalendarView(factoryContext, null).apply {
                // Clearing the view's own background lets the surrounding column's colour and
                // rounded shape show through.
                background = null
                // Limits navigation to 1990-01-01 through 2099-12-31 and starts collapsed in week
                // mode with Monday first. Nothing takes effect until commit.
                state().edit()
                    .setMinimumDate(CalendarDay.from(1990, 1, 1))
                    .setMaximumDate(CalendarDay.from(2099, 12, 31))
                    .setCalendarDisplayMode(CalendarMode.WEEKS)
                    .setFirstDayOfWeek(DayOfWeek.MONDAY)
                    .commit()
                setAllowClickDaysOutsideCurrentMonth(true)
                setLeftArrow(R.drawable.ic_calendar_navigate_prev)
                setRightArrow(R.drawable.ic_calendar_navigate_next)
                setShowOtherDates(4)
                setTileHeightDp(35)
                setSelectionColor(colorPrimaryVariant.toArgb())
                setDateTextAppearance(R.style.calendarViewDayLabelStyle)
                setHeaderTextAppearance(R.style.calendarViewHeaderStyle)
                setWeekDayTextAppearance(R.style.calendarViewWeekLabelStyle)
                // This seeds the initial selection from the shared state; update re-applies it
                // afterwards.
                selectedDate = currentDay.value
                // The header's month names come from the calendar_months string array rather than
                // the library's default formatting.
                setTitleFormatter(MonthArrayTitleFormatter(this.resources.getTextArray(R.array.calendar_months)))
                isDynamicHeightEnabled = true
                addDecorators(
                    selectedDecorator,
                    TodayDecorator(context)
                )
                setOnTitleClickListener {
                    launchMonthYearDialog.invoke()
                }
                // Only selection events act, and deselections are ignored. The decorator is marked
                // first and the decorators are invalidated last, so the highlight is redrawn on
                // the new day after the state and the caller have been updated.
                setOnDateChangedListener { _, date, selected ->
                    if (selected) {
                        selectedDecorator.setSelectedDay(date)
                        currentDay.value = date
                        onDateSelected.invoke(date)
                        invalidateDecorators()
                    }
                }
            }
        },
        update = {
            it.selectedDate = currentDay.value
            it.state().edit().setCalendarDisplayMode(if (isExpanded) CalendarMode.MONTHS else CalendarMode.WEEKS)
                .isCacheCalendarPositionEnabled(true)
                .commit()
        }
    )
}

@Composable
fun CalendarView(
    currentDay: CalendarDay,
    onDateSelected: (CalendarDay) -> Unit
) {

    // The state has no key, so it is seeded once from currentDay. A different currentDay passed on
    // a later recomposition does not replace it.
    val currentSelectedDate = remember {
        mutableStateOf(currentDay)
    }
    val isExpandedCalendar = remember {
        mutableStateOf(false)
    }
    val isVisibleMonthYearPickerDialog = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(4.dp)
            .background(
                color = colorPrimary,
                shape = RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp)
            )
            .padding(
                start = 8.dp,
                top = 10.dp,
                end = 8.dp,
                bottom = 16.dp
            )
            .enableTestTag()
            .testId("mainLayout")
            .pointerInput(Unit) {
                // Each drag step is consumed. A positive y step (downward) expands the calendar, a
                // negative one collapses it, and a purely horizontal step leaves it unchanged.
                // Because pointerInput is keyed on Unit, the detector is never restarted.
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    if (dragAmount.y > 0) { // move down
                        isExpandedCalendar.value = true
                    } else if (dragAmount.y < 0f) {
                        isExpandedCalendar.value = false
                    }
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CalendarMaterialView(
            isExpanded = isExpandedCalendar.value,
            currentDay = currentSelectedDate,
            onDateSelected = onDateSelected,
            launchMonthYearDialog = {
                isVisibleMonthYearPickerDialog.value = true
            }
        )
        VerticalSpace(10)
        // Tapping the handle toggles the same flag that drags set, so both inputs stay consistent.
        ExpandableView {
            isExpandedCalendar.value = !isExpandedCalendar.value
        }
    }
    // On confirm, the day is clamped to the target month's length. For example, day 31 with month
    // 2 of 2023 gives lengthOfMonth 28, so the new day is 28. Dismissing only hides the dialog and
    // leaves the selection unchanged.
    if (isVisibleMonthYearPickerDialog.value) {
        MonthYearPickerDialog(
            day = currentSelectedDate.value,
            onDismiss = {
                isVisibleMonthYearPickerDialog.value = false
            },
            onConfirm = { month, year ->
                isVisibleMonthYearPickerDialog.value = false
                currentSelectedDate.value =
                    CalendarDay(
                        year,
                        month,
                        minOf(currentSelectedDate.value.day, YearMonth.of(year, month).lengthOfMonth())
                    )
                onDateSelected.invoke(currentSelectedDate.value)
            }
        )
    }
}

/**
 * Draws a 40×4 dp silver bar that serves as the tap target for expanding or collapsing the
 * calendar.
 */
@Composable
private fun ExpandableView(onClick:() -> Unit){
    Box(
        modifier = Modifier
            .width(40.dp)
            .height(4.dp)
            .background(color = colorSilver, shape = RoundedCornerShape(10.dp))
            .clickable(enabled = true, onClick = onClick)
            .testId("imageExpand")
    )
}

@Preview
@Composable
private fun PreviewCalendarView() {
    // The preview renders with a fixed day so the output does not depend on the current date.
    CalendarView(CalendarDay(2023, 10, 15), onDateSelected = {})
}
