/*
 * Request body for creating a room with an extension and pin; deviceType, transferCall and userId
 * have defaults, so callers may pass only the first three.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class CreateRoomRequestWithPin(
    @field:SerializedName("extension")
    val extension: String?,
    @field:SerializedName("pin")
    val pin: String?,
    @field:SerializedName("memberName")
    val memberName: String?,
    @field:SerializedName("deviceType")
    val deviceType: String = "Android",
    @field:SerializedName("transferCall")
    val transferCall: Boolean = false,
    @field:SerializedName("userId")
    val userId: String? = ""
)
