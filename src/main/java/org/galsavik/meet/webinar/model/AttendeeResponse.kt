/*
 * Gson-mapped reply carrying an attendee count and the list of attendees, both nullable.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class AttendeeResponse(
    @SerializedName("attendeesCount")
    val attendeesCount: Int? = 0,

    @SerializedName("attendeesList")
    val attendeesList: List<AttendeeList>? = null
)
