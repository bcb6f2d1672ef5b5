/*
 * Event wrapping one SdkParticipant, which Java reads through a generated getter because it has no
 * @JvmField.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class ParticipantLoweredHandEvent(
    val sdkParticipant: SdkParticipant
):ConferenceMessageShareEvent
