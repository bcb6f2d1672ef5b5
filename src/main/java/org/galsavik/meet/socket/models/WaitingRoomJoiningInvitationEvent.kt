package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so Kotlin also generates a no-argument constructor for this class.
 */
data class WaitingRoomJoiningInvitationEvent(
    @SerializedName("event") var eventName: String?=null, //host admitted/rejected the waiting participant's request to join
    @SerializedName("data") var waitingParticipant: WaitingParticipant?=null
)
