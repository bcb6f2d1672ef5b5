/*
 * Gson model carrying only the meeting id, which is null when the key is missing.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class SessionDetails(
    @SerializedName("meetingId") var meetingId: String? = null,
) {
    override fun toString(): String {
        return "SessionDetails(meetingId=$meetingId)"
    }
}
