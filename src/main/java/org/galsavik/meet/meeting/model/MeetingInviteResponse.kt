package org.galsavik.meet.meeting.model

import sa.b

/**
 * Only userData may be omitted; the other three have no default.
 */
data class MeetingInviteResponse(
    @b("alreadyInCall")
    val alreadyInCall: Boolean,
    @b("userData")
    val userData: UserData? = null,
    @b("roomDetails")
    val roomDetails: RoomInviteDetails,
    @b("meetingInviteId")
    val meetingInviteId : String
)
