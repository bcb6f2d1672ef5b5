/*
 * Carries one room connection status event read from JSON, each property bound to its key by
 * @SerializedName.
 */
package org.galsavik.meet.socket.models

import org.galsavik.meet.conference.model.JioParticipant
import com.google.gson.annotations.SerializedName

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
        var data: MutableList<JioParticipant>?
) {
    /**
     * No-argument form: empty eventType, isPortal false, null strings, and an empty but non-null
     * participant list.
     */
    constructor() : this("", false, null, null,null,null, mutableListOf<JioParticipant>())
}
