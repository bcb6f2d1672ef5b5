package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

/**
 * lorlaNiaId defaults to an empty string, yet null can still be passed explicitly.
 */
data class GetChatThreadRequest(
    @SerializedName("lorlaniaId") val lorlaNiaId: String? = ""
)
