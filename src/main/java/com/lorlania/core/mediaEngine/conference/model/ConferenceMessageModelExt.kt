@file:JvmName("ConferenceMessageModelExt")

package com.lorlania.core.mediaEngine.conference.model

/**
 * Kotlin form of ConferenceMessageModelKt.mapToConferenceMessage.
 */
fun JMRtmMessage.mapToConferenceMessage(): ConferenceMessage =
    ConferenceMessageModelKt.mapToConferenceMessage(this)
