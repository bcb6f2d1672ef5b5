/*
 * Holds a message-deletion event: its name plus the DeleteChatModelRecipients object read from
 * JSON key "data".
 */
package org.galsavik.meet.socket.models

import androidx.compose.runtime.internal.StabilityInferred

import org.galsavik.meet.chat.model.DeleteChatModelRecipients

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the class can also be built with no arguments.
 */
@StabilityInferred(parameters = 0)
data class DeleteMessageEvent(
    @SerializedName("event")
    var event: String? = null,
    @SerializedName("data")
    var deleteChatModelRecipients: DeleteChatModelRecipients? = null,
)
