package org.galsavik.meet.socket.models

import org.galsavik.meet.schedule.model.MeetingDetails
import serialization.JsonKey

/**
 * userId sits beside "data" at the top level, not inside the meeting details.
 */
data class RefreshMeetingsSocketEvent (
    @JsonKey("event")
    var event:String?=null,
    @JsonKey("userId")
    var userId:String? = null,
    @JsonKey("data")
    var meetingDetails:MeetingDetails? = null
)
