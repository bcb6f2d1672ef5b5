/*
 * Event wrapping one ConferenceMessage as a public field. It has the same structure as
 * ParticipantStartCalling, and only the type differs.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage

data class ReactionStateUpdated(
    @JvmField val conferenceMessage: ConferenceMessage
) : ConferenceMessageShareEvent
