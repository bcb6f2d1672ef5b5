/*
 * Carries a user's name, last name (JSON key lname) and id, each defaulting to an empty string.
 */
package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

data class UserAddedOrRemoved(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("lname")
    val lastName: String = "",
    @SerializedName("userId")
    val userId: String = ""
)
