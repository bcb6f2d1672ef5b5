/*
 * Holds one change to a meeting attendee's status, with each field read from the same-named JSON
 * key.
 */
package org.galsavik.meet.socket.models

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class AttendeeStatusUpdate(
    @SerializedName("meetingId") var meetingId: String,
    @SerializedName("attendeeAction") var attendeeAction: String,
    @SerializedName("attendeeUserId") var attendeeUserId: String?
) {
    /**
     * Sets all three fields to empty strings, so attendeeUserId starts as "" rather than null.
     */
    constructor() : this("", "", "")
}
