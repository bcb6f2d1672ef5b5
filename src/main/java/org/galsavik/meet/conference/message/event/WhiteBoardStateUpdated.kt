package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.ConferenceMessage

/**
 * The host started (started = true) or stopped the whiteboard.
 */
data class WhiteBoardStateUpdated(val started: Boolean, val conferenceMessage: ConferenceMessage)
