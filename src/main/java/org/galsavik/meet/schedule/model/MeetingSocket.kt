/*
 * Gson-mapped socket message carrying an event name and the meeting details it refers to.
 */
package org.galsavik.meet.schedule.model

import com.google.gson.annotations.SerializedName

data class MeetingSocket(
    @SerializedName("event")
    var event: String? = null,
    @SerializedName("data")
    var data: MeetingDetails? = null
)
