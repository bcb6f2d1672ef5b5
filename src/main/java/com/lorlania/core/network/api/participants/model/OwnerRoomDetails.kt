/*
 * Gson-mapped data for a room owner's userId, name, phoneNo, email and tenantId, each nullable and
 * defaulting to an empty string.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class OwnerRoomDetails(
    @SerializedName("userId")
    val userId: String? = "",

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("phoneNo")
    val phoneNo: String? = "",

    @SerializedName("email")
    val email: String? = "",

    @SerializedName("tenantId")
    val tenantId: String? = ""
)
