package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.ConferenceMessage

/**
 * The host started calling users into the meeting; the message carries the users called.
 */
data class ParticipantStartCalling(val conferenceMessage: ConferenceMessage)
