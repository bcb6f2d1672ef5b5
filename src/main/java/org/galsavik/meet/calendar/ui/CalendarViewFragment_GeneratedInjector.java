/*
 * Declares the hook a generated component uses to inject a CalendarViewFragment.
 */
package org.galsavik.meet.calendar.ui;

public interface CalendarViewFragment_GeneratedInjector {
  void injectCalendarViewFragment(CalendarViewFragment calendarViewFragment);
}
