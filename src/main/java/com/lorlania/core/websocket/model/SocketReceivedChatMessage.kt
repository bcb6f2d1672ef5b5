/*
 * Socket message event that wraps one chat message received over the socket.
 */
package com.lorlania.core.websocket.model

import com.lorlania.core.network.api.chat.model.ChatMessage

data class SocketReceivedChatMessage(val chatMessage: ChatMessage) : SocketMessageEvent
