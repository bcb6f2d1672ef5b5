/*
 * Pairs a muted flag with a participant as one shared conference event.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class HostChangedParticipantMicStatus(
    val muted: Boolean,
    val participant : SdkParticipant
) : ConferenceMessageShareEvent
