package org.galsavik.meet.socket.models

import androidx.compose.runtime.internal.StabilityInferred

import sa.b

@StabilityInferred(parameters = 0)
data class AttendeeStatusUpdate(
    @b("meetingId") var meetingId: String,
    @b("attendeeAction") var attendeeAction: String,
    @b("attendeeUserId") var attendeeUserId: String?
) {
    /**
     * Every field becomes an empty string, so attendeeUserId is "" here, not null.
     */
    constructor() : this("", "", "")
}
