/*
 * Event naming a participant whose screen share a host stopped; both fields are mutable.
 */
package com.lorlania.core.mediaEngine.conference.message.event

data class HostStoppedParticipantScreenShare(
    @JvmField var participantName: String,
    @JvmField var targetParticipantUri: String?
) : ConferenceMessageShareEvent
