/*
 * Gson-mapped data holding a lorlaniaId, a token and an isInitiater flag, each field named exactly
 * as its JSON key.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class JoinCallRequestInfo(
    @SerializedName("lorlaniaId")
    val lorlaniaId: String,

    @SerializedName("token")
    val token: String,

    @SerializedName("isInitiater")
    val isInitiater: Boolean
)
