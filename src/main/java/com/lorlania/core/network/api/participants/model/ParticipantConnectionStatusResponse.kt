/*
 * Gson reply model whose single success string is private to Kotlin callers.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class ParticipantConnectionStatusResponse(
    @SerializedName("success")
    private val success: String? = ""
)
