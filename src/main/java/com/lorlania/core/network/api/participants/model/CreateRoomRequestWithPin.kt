package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * deviceType and transferCall default to Android and false unless callers override them.
 */
data class CreateRoomRequestWithPin(
    @field:b("extension")
    val extension: String?,
    @field:b("pin")
    val pin: String?,
    @field:b("memberName")
    val memberName: String?,
    @field:b("deviceType")
    val deviceType: String = "Android",
    @field:b("transferCall")
    val transferCall: Boolean = false,
    @field:b("userId")
    val userId: String? = ""
)
