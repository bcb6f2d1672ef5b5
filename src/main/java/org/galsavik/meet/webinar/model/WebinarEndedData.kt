/*
 * Gson model holding the single meeting id from an event payload.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class WebinarEndedData(
    @SerializedName("meetingId") var meetingId: String? = null
)
