package com.lorlania.core.network.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * isHost defaults to false when omitted, but it is nullable, so readers still handle null.
 */
data class GuestLoginResponse(
    @SerializedName("jwt") val jwtToken: String,
    @SerializedName("guestUserId") val guestUserId: String,
    @SerializedName("isHost") val isHost: Boolean? = false,
    @SerializedName("messageToken") private val messageToken: String? = null,
    @SerializedName("userType") private val userType: String? = null
) {
    /** The guest's media uid when the server hands one out; null otherwise. */
    fun getMessageToken(): String? = messageToken

    /** The guest's participant type; a guest joins as a speaker unless the server says otherwise. */
    fun getUserType(): String = userType ?: "speaker"
}
