/*
 * Bundles a co-host flag, the host name and a nullable target user id into one event.
 */
package com.lorlania.core.mediaEngine.conference.message.event

data class CoHostStateUpdated(
    val isCoHost: Boolean,
    val hostName : String,
    val targetParticipantUserId : String?
) : ConferenceMessageShareEvent
