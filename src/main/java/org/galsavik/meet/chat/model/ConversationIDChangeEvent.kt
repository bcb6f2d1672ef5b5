/*
 * Holds one conversation id string as an immutable value.
 */
package org.galsavik.meet.chat.model

data class ConversationIDChangeEvent(
    val id: String
)
