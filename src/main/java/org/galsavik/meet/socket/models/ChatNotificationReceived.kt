/*
 * Carries the conversation id named by a received chat notification.
 */
package org.galsavik.meet.socket.models

internal data class ChatNotificationReceived(
    val conversationId: String
)
