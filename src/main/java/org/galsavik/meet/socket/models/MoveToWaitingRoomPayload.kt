package org.galsavik.meet.socket.models

import serialization.JsonKey

/**
 * All three IDs are required non-null vals, unlike the nullable event models.
 */
data class MoveToWaitingRoomPayload(
    @JsonKey("lorlaniaId")
    val lorlaniaId: String,
    @JsonKey("participantId")
    val participantId: String,
    @JsonKey("userId")
    val userId: String
)
