/*
 * Gson response model with non-null guestUserId and jwt strings.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

data class GuestLoginResponse(
    @SerializedName("guestUserId")
    var guestUserId: String,
    @SerializedName("jwt")
    var jwt: String
)
