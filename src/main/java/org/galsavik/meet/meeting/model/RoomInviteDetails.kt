/*
 * Read-only room invite details, mapped from JSON by Gson.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so renaming a property keeps the mapping.
 */
data class RoomInviteDetails(
    @SerializedName("lorlaniaId")
    val lorlaniaId: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("loggedInOnly")
    val loggedInOnly: Boolean
)
