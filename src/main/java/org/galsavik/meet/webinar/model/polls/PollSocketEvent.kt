/*
 * Gson reads a socket message's data object into poll, alongside its event name.
 */
package org.galsavik.meet.webinar.model.polls

import com.google.gson.annotations.SerializedName

data class PollSocketEvent(
    @SerializedName("data")
    val poll: Poll,
    @SerializedName("event")
    val event: String
)
