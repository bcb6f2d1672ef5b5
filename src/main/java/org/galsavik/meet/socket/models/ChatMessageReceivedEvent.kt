/*
 * Wraps a received chat message, read from JSON key "data", alongside its "event" name.
 */
package org.galsavik.meet.socket.models

import androidx.compose.runtime.internal.StabilityInferred

import org.galsavik.meet.chat.model.ChatMessage

import com.google.gson.annotations.SerializedName

/**
 * The event field is private, so callers read only chatMessage; both default to null.
 */
@StabilityInferred(parameters = 0)
 data class ChatMessageReceivedEvent(
    @SerializedName("event")
    private var event: String? = null,
    @SerializedName("data")
    var chatMessage: ChatMessage? = null
)
