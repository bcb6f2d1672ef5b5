/*
 * Carries a room connection status update read by Gson, pairing the event, source and action
 * details with the participants it affects.
 */
package com.lorlania.core.websocket.model

import com.lorlania.core.network.api.participants.model.JioParticipant
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "data" fills jioParticipants, while every other property reads the key matching its
 * own name.
 */
data class RoomConnectionStatusUpdate(
    @SerializedName("eventType")
    var eventType: String,
    @SerializedName("isPortal")
    var isPortal: Boolean,
    @SerializedName("lorlaniaId")
    var lorlaniaId: String?,
    @SerializedName("sourceName")
    var sourceName: String?,
    @SerializedName("actionType")
    var actionType: String?,
    @SerializedName("targetParticipantId")
    var targetParticipantId: String?,
    @SerializedName("data")
    var jioParticipants: List<JioParticipant>?,
    @SerializedName("sourceId")
    var sourceId: String?
)
