package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.ConferenceMessage

/**
 * A participant started sharing the screen; the message tells who and what.
 */
data class ScreenShareStateStarted(val started: Boolean, val conferenceMessage: ConferenceMessage)
