package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

/**
 * The participant declined the host's request to turn the microphone on.
 */
data class ParticipantDeclinedMicRequest(val sdkParticipant: SdkParticipant,
                                         val targetParticipantUri: String? = "",
                                         val targetParticipantId: String? = "")
