/*
 * Names one participant, with optional target URI and id, as a disconnect event.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

/**
 * Both target fields default to empty strings yet accept null, so consumers check both.
 */
data class HostDisconnectedParticipant(
    val sdkParticipant:SdkParticipant,
    val targetParticipantUri: String? = "",
    val targetParticipantId: String? = ""
) : ConferenceMessageShareEvent
