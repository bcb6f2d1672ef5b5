/*
 * Callbacks the plan meeting screen uses to pass each form change to its owner: topic, start date
 * and time, duration, repeat rule, settings, co-hosts and invitees. It also covers saving, going
 * back and switching the dialog on screen.
 */
package org.galsavik.meet.planmeeting.ui.listeners;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.dashboard.compose.model.RepeatMeetingData;
import org.galsavik.meet.planmeeting.model.AdvancedOption;
import org.galsavik.meet.planmeeting.model.MeetingTime;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingDialogs;

public interface PlanMeetingActionListener {
    void onBackClick();

    void removeCoHost(@NotNull String str);

    void removeInviteParticipants(@NotNull String str);

    void savePlanMeeting();

    /**
     * A LinkedHashMap keeps its entries in insertion order, so implementations can list co-hosts
     * in the order they were added.
     */
    void setCoHosts(@NotNull LinkedHashMap<String, Object> linkedHashMap);

    void setInviteParticipants(@NotNull LinkedHashMap<String, Object> linkedHashMap);

    void setMeetingDuration(@NotNull MeetingTime meetingTime);

    void setMeetingSettings(@NotNull AdvancedOption advancedOption);

    void setMeetingStartDate(long startDate);

    void setMeetingStartTime(@NotNull MeetingTime meetingTime);

    void setMeetingTopic(@NotNull String str);

    void setPlanMeetingNavigation(@Nullable PlanMeetingDialogs planMeetingDialogs);

    void setRepeatMeetingData(@NotNull RepeatMeetingData repeatMeetingData);
}
