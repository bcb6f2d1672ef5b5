/*
 * Holds a message body's optional text and attachments; attachments defaults to an empty list but
 * may still be null.
 */
package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

data class MessageComponent(
    @SerializedName("text") val text: String? = null,
    @SerializedName("attachments") val attachments: List<Attachments>? = listOf()
)
