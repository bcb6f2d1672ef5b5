/*
 * Gson payload naming which poll of which meeting was deleted.
 */
package org.galsavik.meet.webinar.model.polls

import com.google.gson.annotations.SerializedName

data class PollDeleted(
    @SerializedName("pollId") val pollId: String,
    @SerializedName("meetingId") val meetingId: String
)
