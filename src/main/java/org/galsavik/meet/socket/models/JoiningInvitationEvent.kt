/*
 * Gson model of a socket message that pairs an event name with a WaitingParticipant read from the
 * JSON data key; both fields default to null.
 */
package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

data class JoiningInvitationEvent (
    @SerializedName("event")
    var event:String? = null,
    @SerializedName("data")
    var waitingParticipant: WaitingParticipant?=null
)
