package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.ConferenceMessage

/**
 * A participant shared a reaction; the message carries it.
 */
data class ReactionStateUpdated(val conferenceMessage: ConferenceMessage)
