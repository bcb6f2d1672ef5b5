package org.galsavik.meet.socket.models

import serialization.JsonKey

/**
 * Same fields as JoiningInvitationEvent, but instances of the two are never equal.
 */
data class RemoveWaitingInvitationEvent (
    @JsonKey("event")
    var event:String? = null,
    @JsonKey("data")
    var waitingParticipant: WaitingParticipant?=null
)
