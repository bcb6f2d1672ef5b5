package org.galsavik.meet.socket.models

import org.galsavik.meet.chat.model.Conversation

import sa.b

/**
 * Both fields default to null, so conversation must be null-checked before use.
 */
data class ConversationCreatedEvent(
    @b("event")var event: String? = null,
    @b("data")var conversation: Conversation? = null
)
