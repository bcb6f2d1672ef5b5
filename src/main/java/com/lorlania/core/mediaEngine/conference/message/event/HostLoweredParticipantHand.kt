/*
 * Pairs a participant with a target participant id as a lowered-hand event.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

/**
 * The target id is nullable with no default, so callers must always pass it.
 */
data class HostLoweredParticipantHand (
    val participant : SdkParticipant,
    val targetParticipantId : String?
) : ConferenceMessageShareEvent
