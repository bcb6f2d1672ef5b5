/*
 * Conference message event pairing a text message with its sender.
 */
package com.lorlania.core.mediaEngine.conference.message.event

data class LorlaNiaEventMessage(val message:String, val sender:String) : ConferenceMessageShareEvent
