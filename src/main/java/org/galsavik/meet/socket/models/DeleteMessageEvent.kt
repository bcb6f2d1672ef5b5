package org.galsavik.meet.socket.models

import androidx.compose.runtime.internal.StabilityInferred

import org.galsavik.meet.chat.model.DeleteChatModelRecipients

import sa.b

/**
 * All parameters have defaults, so a no-arg constructor exists; both fields start null.
 */
@StabilityInferred(parameters = 0)
data class DeleteMessageEvent(
    @b("event")
    var event: String? = null,
    @b("data")
    var deleteChatModelRecipients: DeleteChatModelRecipients? = null,
)
