package org.galsavik.meet.planmeeting.viewModel

import androidx.compose.runtime.internal.StabilityInferred

import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse

/**
 * Represents different states of meeting events.
 */
sealed class MeetingInfoStateEvent {

    /**
     * Represents the state of a message event.
     *
     * @property message The message string associated with this event.
     * @constructor Initializes the message string for this state event.
     */
    @StabilityInferred(parameters = 1)
    data class MessageStateEvent(val message: String) : MeetingInfoStateEvent()

    /**
     * Represents the state of a meeting deleted event.
     *
     * @property meetingId The ID of the meeting that was deleted.
     * @property mDelete Indicates whether the meeting was deleted or not.
     * @property isDecline Indicates whether the meeting was declined or not, initialized to `false`.
     * @property isRecurring Indicates whether the deleted meeting was recurring.
     * @constructor Initializes the meeting ID, deletion status, decline status, and recurrence for this state event.
     */
    @StabilityInferred(parameters = 1)
    data class MeetingDeletedStateEvent(
        val meetingId: String,
        val mDelete: String?,
        val isDecline: Boolean = false,
        val isRecurring: Boolean
    ) : MeetingInfoStateEvent()

    /**
     * Represents the state of a join meeting event.
     *
     * @property joinMeetingDetails Details of the meeting that the user is attempting to join.
     * @constructor Initializes the join meeting details for this state event.
     */
    @StabilityInferred(parameters = 0)
    data class StartMeetingStateEvent(val joinMeetingDetails: JoinMeetingDetails) : MeetingInfoStateEvent()

    /**
     * Represents the state of a meeting URL event.
     *
     * @property decodeShortUrlResponse The decoded short URL response containing meeting details.
     * @property joinMeetingDetails The joined meeting details object.
     * @constructor Initializes the decoded short URL response and join meeting details for this state event.
     */
    @StabilityInferred(parameters = 0)
    data class RoomDetailsStateEvent(
        val decodeShortUrlResponse: DecodeShortUrlResponse,
        val joinMeetingDetails: JoinMeetingDetails
    ) : MeetingInfoStateEvent()

    /**
     * Represents the state when no history is found for meetings.
     */
    @StabilityInferred(parameters = 1)
    object NoHistoryFoundStateEvent : MeetingInfoStateEvent()

    /**
     * Represents the state of an update meeting details event.
     */
    @StabilityInferred(parameters = 1)
    object UpdateMeetingDetailEventStateEvent : MeetingInfoStateEvent()

    /**
     * Represents the state of a chat conversation event.
     *
     * @property conversation The conversation object associated with this event.
     * @constructor Initializes the conversation for this state event.
     */
    @StabilityInferred(parameters = 0)
    data class ChatConversationStateEvent(val conversation: Conversation) : MeetingInfoStateEvent()
}
