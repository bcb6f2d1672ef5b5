/*
 * Defines the closed set of one-off events the meetings screen reacts to; because the class is
 * sealed, a when over MeetingEvent can cover every case without an else branch.
 */
package org.galsavik.meet.meeting.compose.viewmodel

import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse

sealed class MeetingEvent {
    data class MessageEvent(val message: String) : MeetingEvent()
    data class ShowInvitesCountDialogEvent(val error: String?) : MeetingEvent()
    data class JoinMeetingEvent(
        val decodeShortUrlResponse: DecodeShortUrlResponse,
        val joinMeetingDetails: JoinMeetingDetails
    ) : MeetingEvent()

    data class JoinMeetingBeforeHostEvent(
        val joinMeetingDetails: JoinMeetingDetails
    ) : MeetingEvent()

    /**
     * Carries no data, so one shared instance serves every emission.
     */
    object InvalidJoinMeetingUrlEvent : MeetingEvent()
}
