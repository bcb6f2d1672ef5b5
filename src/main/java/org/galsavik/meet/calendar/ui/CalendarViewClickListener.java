/*
 * Forwards clicks on a calendar view to the fragment it was built with, switching on a stored
 * action code; every code, 0 or any other value, opens the fragment's month-and-year picker.
 */
package org.galsavik.meet.calendar.ui;

import android.view.View;

public final class CalendarViewClickListener implements View.OnClickListener {
    public final int action;
    public final CalendarViewFragment fragment;

    public CalendarViewClickListener(CalendarViewFragment calendarViewFragment, int action) {
        this.action = action;
        this.fragment = calendarViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CalendarViewFragment calendarViewFragment = this.fragment;
        switch (action) {
            case 0:
                calendarViewFragment.openMonthYearPicker();
                return;
            default:
                calendarViewFragment.openMonthYearPicker();
                return;
        }
    }
}
