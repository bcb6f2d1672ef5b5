package org.galsavik.meet.socket.models

import serialization.JsonKey

/**
 * Wire key "data" fills waitingParticipant; every field may be null.
 */
data class JoiningInvitationEvent (
    @JsonKey("event")
    var event:String? = null,
    @JsonKey("data")
    var waitingParticipant: WaitingParticipant?=null
)
