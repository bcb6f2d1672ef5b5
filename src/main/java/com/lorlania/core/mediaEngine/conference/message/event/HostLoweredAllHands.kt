/*
 * Wraps a single participant as a shared conference event for lowering every hand.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class HostLoweredAllHands(
    val participant: SdkParticipant
) : ConferenceMessageShareEvent
