package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

/**
 * conversationId has no default, so every instance must carry one.
 */
data class GuestDetailsResponse(
    @SerializedName("_id") val conversationId: String
) {
    /** The meeting's chat thread is the conversation this response names. */
    fun getChatThreadId(): String = conversationId
}
