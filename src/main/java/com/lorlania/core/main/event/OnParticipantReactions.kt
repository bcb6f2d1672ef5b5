/*
 * Wraps a ConferenceMessage as a JmClientEvent; equality follows the message's own equals.
 */
package com.lorlania.core.main.event

import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage

data class OnParticipantReactions(val conferenceMessage: ConferenceMessage): JmClientEvent
