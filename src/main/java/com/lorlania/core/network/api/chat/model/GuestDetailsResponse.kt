package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

/**
 * conversationId has no default, so every instance must carry one.
 */
data class GuestDetailsResponse(
    @SerializedName("_id") val conversationId: String,
    @SerializedName("name") val name: String? = null
) {
    /** The meeting's chat thread is the conversation this response names. */
    fun getChatThreadId(): String = conversationId

    /** The thread's name, shown as its label; null when the thread has none. */
    fun getChatThreadLabel(): String? = name
}
