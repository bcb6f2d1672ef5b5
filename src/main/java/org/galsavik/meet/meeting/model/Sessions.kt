/*
 * Holds one meeting session as decoded by Gson, with each JSON key mapped onto a mutable field
 * through its SerializedName annotation.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * Start and end times stay raw strings with no parsing here; broadcasting is nullable yet defaults
 * to false, and invites is a plain list of strings.
 */
data class Sessions(
    @field:SerializedName("_id")
    var _id: String? = null,

    @field:SerializedName("topic")
    var topic: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("startTime")
    var startTime: String? = null,

    @field:SerializedName("endTime")
    var endTime: String? = null,

    @field:SerializedName("meetingId")
    var meetingId: String? = null,

    @field:SerializedName("parentMeetingId")
    var parentMeetingId: String? = null,

    @field:SerializedName("meetingUrl")
    var meetingUrl: String? = null,

    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("broadcasting")
    var broadcasting: Boolean? = false,

    @field:SerializedName("invites")
    var invites: List<String>? = null,
)
