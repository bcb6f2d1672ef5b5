/*
 * Request body that sends an id under the lorlaniaId key together with the message content.
 */
package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

data class SendChatMessage(
    @SerializedName("lorlaniaId") val lorlaNiaId: String,
    @SerializedName("messageComponent") val messageComponent: MessageComponent
)
