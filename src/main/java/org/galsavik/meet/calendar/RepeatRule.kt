/*
 * Turns RepeatOptions into an iCalendar-style recurrence rule such as
 * FREQ=WEEKLY;UNTIL=...;BYDAY=..., or an empty string when nothing repeats. FREQ is the repeat
 * value uppercased, UNTIL is the end date formatted by Extensions, and the frequency decides which
 * BY part is appended.
 */
package org.galsavik.meet.calendar

import java.util.Locale
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.schedule.model.RepeatOptions

data class RepeatRule(val repeatOptions: RepeatOptions?) {
  fun getCalendarRecurringRule(): String {
    // Options that are null, have an empty, Never or none repeat (any case), or lack an end date
    // all give an empty string.
    return if (repeatOptions != null && !repeatOptions!!.repeat.isNullOrEmpty() && !repeatOptions!!.repeat.equals(
        "Never",
        true,
      ) && !repeatOptions!!.repeat.equals(
        "none",
        true,
      ) && !repeatOptions!!.endDate.isNullOrEmpty()
    ) {
      val repeatRuleBuilder =
        "FREQ=" + (repeatOptions!!.repeat?.substring(0, 1)
          ?.uppercase(Locale.getDefault()) + repeatOptions!!.repeat?.substring(1)
          ?.lowercase(Locale.getDefault())).uppercase(Locale.ENGLISH) + ";" + "UNTIL=${Extensions.formatEndDateForCalenderEvent(
          repeatOptions?.endDate.toString(),
        )}"

      // Repeat is recapitalized, so weekly or WEEKLY both match Weekly; any other frequency gives
      // an empty string.
      when (repeatOptions!!.repeat?.substring(0, 1)?.uppercase(Locale.getDefault())
        .plus(repeatOptions!!.repeat?.substring(1)?.lowercase(Locale.getDefault()))) {
        "Weekly" -> "$repeatRuleBuilder;BYDAY=${repeatOptions?.weeksCodeInCalendar}"
        "Monthly" -> if (repeatOptions?.dateInMonth != 0) {
          "$repeatRuleBuilder;BYMONTHDAY=${if (repeatOptions?.lastDayOfMonth ?: false) -1 else repeatOptions?.dateInMonth}"
        } else {
          "$repeatRuleBuilder;BYDAY=${repeatOptions?.weekDaysInMonth}"
        }

        "Daily" -> repeatRuleBuilder
        else -> ""
      }
    } else {
      ""
    }
  }
}
