/*
 * Immutable bundle of an attachment, its file name, its message and a delete permission.
 */
package org.galsavik.meet.chat.data

import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.MessageAttachment

data class ChatFilePreview(
    val messageAttachment: MessageAttachment,
    val attachmentFileName: String,
    val message: ChatMessage,
    val canDelete: Boolean
)
