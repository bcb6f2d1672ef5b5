/*
 * Has the same shape as ParticipantLoweredHandEvent: one SdkParticipant, which Java reads through
 * a getter.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class ParticipantRaisedHandEvent(
    val sdkParticipant: SdkParticipant
):ConferenceMessageShareEvent
