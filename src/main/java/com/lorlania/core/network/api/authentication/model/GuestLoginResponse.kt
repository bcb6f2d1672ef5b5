package com.lorlania.core.network.api.authentication.model

import serialization.JsonKey

/**
 * isHost defaults to false when omitted, but it is nullable, so readers still handle null.
 */
data class GuestLoginResponse(
    @JsonKey("jwt") val jwtToken: String,
    @JsonKey("guestUserId") val guestUserId: String,
    @JsonKey("isHost") val isHost: Boolean? = false
)
