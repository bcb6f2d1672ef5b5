/*
 * Gson-mapped data holding only the "status" key, kept in a private nullable field.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class LeaveResponse(
    @SerializedName("status")
    private val status: String? = ""
)
