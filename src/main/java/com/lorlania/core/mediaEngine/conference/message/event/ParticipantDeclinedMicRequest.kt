/*
 * Event holding an SdkParticipant and an optional target URI and ID. Both targets default to empty
 * strings but also accept null.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class ParticipantDeclinedMicRequest(
    @JvmField val sdkParticipant: SdkParticipant,
    @JvmField val targetParticipantUri: String? = "",
    @JvmField val targetParticipantId: String? = "",
): ConferenceMessageShareEvent
