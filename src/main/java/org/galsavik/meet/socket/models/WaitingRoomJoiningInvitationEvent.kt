package org.galsavik.meet.socket.models

import sa.b

/**
 * Both fields default to null, so Kotlin also generates a no-argument constructor for this class.
 */
data class WaitingRoomJoiningInvitationEvent(
    @b("event") var eventName: String?=null, //host admitted/rejected the waiting participant's request to join
    @b("data") var waitingParticipant: WaitingParticipant?=null
)
