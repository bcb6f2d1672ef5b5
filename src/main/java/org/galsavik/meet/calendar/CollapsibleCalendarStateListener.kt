package org.galsavik.meet.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import org.galsavik.meet.calendar.ui.CalendarViewFragment

/**
 * Implemented by the fragment that hosts CalendarViewFragment to hear of day selection and of
 * the calendar collapsing to a week or expanding to a month.
 */
interface CollapsibleCalendarStateListener {
    fun onDateSelected(date: CalendarDay, selected: Boolean)

    fun onCalendarStateChanged(state: CalendarViewFragment.STATE)
}
