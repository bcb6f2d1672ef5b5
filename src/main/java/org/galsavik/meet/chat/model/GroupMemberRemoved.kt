/*
 * Gson model of an event name with its Data payload.
 */
package org.galsavik.meet.chat.model

import com.google.gson.annotations.SerializedName

data class GroupMemberRemoved(
    @SerializedName("data")
    val data: Data,
    @SerializedName("event")
    val event: String
)
