/*
 * Callbacks for setting up a repeating meeting: open the day, end-date and frequency pickers, then
 * report the chosen frequency, end date, day of the month and week days back to the owner.
 */
package org.galsavik.meet.dashboard.compose.listener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency;

public interface RepeatMeetingListener {
    void launchDayPickerDialog();

    void launchEndDateScreen();

    void launchMeetingFrequencyDialog();

    void onChangeRepeatMeetingFrequency(@Nullable RepeatMeetingFrequency repeatMeetingFrequency);

    void setMeetingEndDate(@Nullable Long endDate);

    void setMeetingMonthDay(int dayRepeatEveryMonth);

    void setWeekDays(@NotNull List<String> selectedWeekDays);
}
