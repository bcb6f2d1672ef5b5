/*
 * Gson payload naming a lorlaniaId, a participant and a user; all three strings are required and
 * immutable, with no defaults.
 */
package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

data class MoveToWaitingRoomPayload(
    @SerializedName("lorlaniaId")
    val lorlaniaId: String,
    @SerializedName("participantId")
    val participantId: String,
    @SerializedName("userId")
    val userId: String
)
