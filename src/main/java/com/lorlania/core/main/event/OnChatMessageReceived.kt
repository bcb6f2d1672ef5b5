/*
 * A JmClientEvent without payload; receivers match it with an is check.
 */
package com.lorlania.core.main.event

object OnChatMessageReceived : JmClientEvent
