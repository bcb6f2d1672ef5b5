/*
 * Socket message carrying an event name, a top-level userId and MeetingDetails read from the data
 * key; every field is mutable, nullable and defaults to null.
 */
package org.galsavik.meet.socket.models

import org.galsavik.meet.schedule.model.MeetingDetails
import com.google.gson.annotations.SerializedName

data class RefreshMeetingsSocketEvent (
    @SerializedName("event")
    var event:String?=null,
    @SerializedName("userId")
    var userId:String? = null,
    @SerializedName("data")
    var meetingDetails:MeetingDetails? = null
)
