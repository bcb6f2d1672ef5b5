package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

/**
 * This will hold the user info.
 */
data class ReceivedInvitationContact(
    @SerializedName(value = "_id") val userId: String = "",
    @SerializedName(value = "name") val name: String = "",
    @SerializedName(value = "email") val email: String = "",
    @SerializedName(value = "lname") val lastName: String = ""
)
