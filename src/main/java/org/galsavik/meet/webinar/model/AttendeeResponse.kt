package org.galsavik.meet.webinar.model

import json.JsonKey

/**
 * attendeesCount is a separate field and is not derived from attendeesList's size.
 */
data class AttendeeResponse(
    @JsonKey("attendeesCount")
    val attendeesCount: Int? = 0,

    @JsonKey("attendeesList")
    val attendeesList: List<AttendeeList>? = null
)
