package org.galsavik.meet.socket.models

import org.galsavik.meet.schedule.model.Participants
import json.JsonKey

/**
 * Only the participants field has a JsonKey; message defaults to an empty string, not null.
 */
data class InvitedParticipantsResponse(
    @JsonKey("participants")
    var invitedParticipants: List<Participants>? = listOf(),
    var message: String? = ""
)
