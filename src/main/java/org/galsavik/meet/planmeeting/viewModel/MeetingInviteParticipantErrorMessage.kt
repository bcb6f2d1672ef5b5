package org.galsavik.meet.planmeeting.viewModel

/**
 * Represents an error message for the meeting invite participant screen.
 */
sealed class MeetingInviteParticipantErrorMessage {
    /**
     * Represents a message to show when a participant is already added.
     *
     * @property isAddCoHost Whether the participant is being added as a co-host.
     * @property isAddHost Whether the participant is being added as a host.
     */
    data class ShowAlreadyAddedParticipantMessage(
        val isAddCoHost: Boolean,
        val isAddHost: Boolean
    ) :
        MeetingInviteParticipantErrorMessage()

    /**
     * Represents a message to show when the co-host limit is reached.
     *
     * @property coHostLimit The co-host limit.
     */
    data class ShowCoHostLimitMessage(val coHostLimit: Int) :
        MeetingInviteParticipantErrorMessage()

    /**
     * Represents a message to show when the host limit is reached.
     *
     * @property hostLimit The host limit.
     */
    data class ShowHostLimitMessage(val hostLimit: Int) : MeetingInviteParticipantErrorMessage()

    /**
     * Represents a message to show when a meeting is restricted.
     */
    object RestrictedMeetingMessage : MeetingInviteParticipantErrorMessage()
}
