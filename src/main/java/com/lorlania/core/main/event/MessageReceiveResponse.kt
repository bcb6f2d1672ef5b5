package com.lorlania.core.main.event

/**
 * A message received over the meeting channel: its json text and the json of its sender.
 */
data class MessageReceiveResponse(val message: String, val sender: String) : JmClientEvent
