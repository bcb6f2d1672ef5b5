/*
 * Value event for a participant declining a camera request, with optional target identifiers.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class ParticipantDeclinedCameraRequest(
    @JvmField val sdkParticipant: SdkParticipant,
    @JvmField val targetParticipantUri: String? = "",
    @JvmField val targetParticipantId: String? = ""
) : ConferenceMessageShareEvent
