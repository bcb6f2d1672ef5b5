/*
 * Callback contract through which a meeting list reports user actions on one MeetingDetails item:
 * join, cancel, update, opening the participants link, or a join or delete click tagged with an
 * event-type string.
 */
package org.galsavik.meet.schedule.persenter.interactor;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.schedule.model.MeetingDetails;

public interface IJoinMeetingView {

    void onJoinDeleteClickMeeting(@NotNull MeetingDetails data, @NotNull String eventType);

    void onJoinMeeting(@NotNull MeetingDetails data);

    void onCancelMeeting(@NotNull MeetingDetails data);

    void onUpdateMeeting(@NotNull MeetingDetails data);

    void onParticipantsLinkClicked(@NotNull MeetingDetails data);
}
