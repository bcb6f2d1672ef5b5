/*
 * Gson invite response model in which userData is the only field with a default, which is null.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

data class MeetingInviteResponse(
    @SerializedName("alreadyInCall")
    val alreadyInCall: Boolean,
    @SerializedName("userData")
    val userData: UserData? = null,
    @SerializedName("roomDetails")
    val roomDetails: RoomInviteDetails,
    @SerializedName("meetingInviteId")
    val meetingInviteId : String
)
