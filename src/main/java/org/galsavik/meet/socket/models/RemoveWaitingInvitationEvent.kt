/*
 * Has the same JSON shape as JoiningInvitationEvent: an event name plus a WaitingParticipant under
 * the data key.
 */
package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

data class RemoveWaitingInvitationEvent (
    @SerializedName("event")
    var event:String? = null,
    @SerializedName("data")
    var waitingParticipant: WaitingParticipant?=null
)
