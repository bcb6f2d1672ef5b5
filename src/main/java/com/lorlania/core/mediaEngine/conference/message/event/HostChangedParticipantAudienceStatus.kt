/*
 * Pairs a broadcaster flag with a participant and the target host id as one event.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

/**
 * Target URI and id default to empty strings but also accept null, so readers must handle both.
 */
data class HostChangedParticipantAudienceStatus(
    val isBroadcaster: Boolean,
    val sdkParticipant: SdkParticipant,
    val targetHostUserId: String,
    val targetParticipantUri: String? = "",
    val targetParticipantId: String? = "",
) : ConferenceMessageShareEvent
