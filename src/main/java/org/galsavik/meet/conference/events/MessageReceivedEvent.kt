/*
 * Pairs a ConferenceMessage with the SdkParticipant it came from; both are required and non-null.
 */
package org.galsavik.meet.conference.events

import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.model.SdkParticipant

data class MessageReceivedEvent(
    val message: ConferenceMessage,
    val from: SdkParticipant
)
