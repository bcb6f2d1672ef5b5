/*
 * Gson-mapped response holding a meeting's details and a status string, both nullable.
 */
package org.galsavik.meet.schedule.model

import com.google.gson.annotations.SerializedName

data class MeetingScheduleModel(
    @SerializedName("meetingDetails")
    var meetingDetails: MeetingDetails? = null,
    @SerializedName("status")
    var status: String? = null
)
