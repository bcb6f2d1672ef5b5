package org.galsavik.meet.socket.models

import org.galsavik.meet.conference.model.JioParticipant
import sa.b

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
        var data: MutableList<JioParticipant>?
) {
    /**
     * No-argument form: empty eventType, isPortal false, nullable strings null, and data an empty
     * mutable list rather than null.
     */
    constructor() : this("", false, null, null,null,null, mutableListOf<JioParticipant>())
}
