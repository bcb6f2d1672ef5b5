/*
 * Pairs an event name with the Conversation read from JSON key "data"; both default to null.
 */
package org.galsavik.meet.socket.models

import org.galsavik.meet.chat.model.Conversation

import com.google.gson.annotations.SerializedName

data class ConversationCreatedEvent(
    @SerializedName("event")var event: String? = null,
    @SerializedName("data")var conversation: Conversation? = null
)
