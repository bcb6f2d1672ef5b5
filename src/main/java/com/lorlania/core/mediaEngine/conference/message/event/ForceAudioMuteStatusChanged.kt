/*
 * Pairs a forced audio mute flag with the affected participant as one shared conference event.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class ForceAudioMuteStatusChanged(
    val muted: Boolean,
    val participant : SdkParticipant
) : ConferenceMessageShareEvent
