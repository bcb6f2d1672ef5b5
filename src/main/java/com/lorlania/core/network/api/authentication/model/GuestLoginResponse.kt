package com.lorlania.core.network.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * isHost defaults to false when omitted, but it is nullable, so readers still handle null.
 */
data class GuestLoginResponse(
    @SerializedName("jwt") val jwtToken: String,
    @SerializedName("guestUserId") val guestUserId: String,
    @SerializedName("isHost") val isHost: Boolean? = false
)
