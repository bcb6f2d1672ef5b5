package com.lorlania.core.network.api.hostcontroller.model

/**
 * Carries the same three values that ParticipantTypeChangeRequestBody takes as lorlaniaId, roomId
 * and roomPin.
 */
data class RoomInformation(val lorlaNiaId: String, val roomId: String, val roomPin: String)
