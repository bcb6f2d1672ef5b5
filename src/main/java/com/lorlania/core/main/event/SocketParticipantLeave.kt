/*
 * Participant update event that identifies a participant who left by id alone, with no other
 * participant data.
 */
package com.lorlania.core.main.event

data class SocketParticipantLeave(val participantId:String) : ParticipantUpdateEvent {
    override fun toString(): String {
        return "SocketParticipantLeave(participantId=$participantId)"
    }
}
