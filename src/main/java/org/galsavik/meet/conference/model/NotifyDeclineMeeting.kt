package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

/**
 * Socket event: an invitee declined a meeting; screens showing that meeting refresh it.
 */
data class NotifyDeclineMeeting(
    @SerializedName("event")
    var event: String? = "",
    @SerializedName("data")
    var data: NotifyDeclineMeetingData? = null
)

data class NotifyDeclineMeetingData(
    @SerializedName("meetingId")
    var meetingId: String? = null,
    @SerializedName("userId")
    var userId: String? = null
)
