/*
 * Gson request body for room validation; lname falls back to name when not given.
 */
package com.lorlania.core.network.api.authentication.model

import com.google.gson.annotations.SerializedName

data class ValidateRoomRequest(
    @SerializedName("uniqueId")
    val deviceId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("lname")
    val lastName: String? = name
)
