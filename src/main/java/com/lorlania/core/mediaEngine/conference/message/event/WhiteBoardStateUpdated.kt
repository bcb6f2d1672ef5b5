/*
 * Event pairing a started flag with a ConferenceMessage. @JvmField exposes both to Java as public
 * fields.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage

data class WhiteBoardStateUpdated(
    @JvmField val started: Boolean,
    @JvmField val conferenceMessage: ConferenceMessage
) : ConferenceMessageShareEvent
