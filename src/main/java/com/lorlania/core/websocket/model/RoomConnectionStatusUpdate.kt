package com.lorlania.core.websocket.model

import com.lorlania.core.network.api.participants.model.JioParticipant
import sa.b

/**
 * Only eventType and isPortal are non-nullable; key "data" fills jioParticipants, which may be
 * null rather than an empty list.
 */
data class RoomConnectionStatusUpdate(
    @b("eventType")
    var eventType: String,
    @b("isPortal")
    var isPortal: Boolean,
    @b("lorlaniaId")
    var lorlaniaId: String?,
    @b("sourceName")
    var sourceName: String?,
    @b("actionType")
    var actionType: String?,
    @b("targetParticipantId")
    var targetParticipantId: String?,
    @b("data")
    var jioParticipants: List<JioParticipant>?,
    @b("sourceId")
    var sourceId: String?
)
