/*
 * Gson model for a room validation reply; every property is nullable and stays null when its JSON
 * key is absent.
 */
package com.lorlania.core.network.api.authentication.model

import com.google.gson.annotations.SerializedName

data class ValidateRoomResponse(
    @SerializedName("lorlaniaId")
    val meetingID: String? = null,
    @SerializedName("roomPIN")
    val meetingPin: String? = null,
    @SerializedName("hostToken")
    val hostToken: String? = null,
    @SerializedName("guestMeetingLink")
    val guestMeetingLink: String? = null
)
