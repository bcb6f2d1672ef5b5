/*
 * Wraps a single participant as a shared conference event for a disconnect of everyone.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class HostDisconnectedAll(
    val participant :SdkParticipant
) : ConferenceMessageShareEvent
