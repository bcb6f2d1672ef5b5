/*
 * Socket message wrapping a PollDeleted under "data" with its event name.
 */
package org.galsavik.meet.webinar.model.polls

import com.google.gson.annotations.SerializedName

data class PollDeletedSocketEvent(
    @SerializedName("data") val pollDeleted: PollDeleted,
    @SerializedName("event") val event: String
)
