package org.galsavik.meet.socket.models

import org.galsavik.meet.schedule.model.Participants
import com.google.gson.annotations.SerializedName

/**
 * Only the participants field has a SerializedName; message defaults to an empty string, not null.
 */
data class InvitedParticipantsResponse(
    @SerializedName("participants")
    var invitedParticipants: List<Participants>? = listOf(),
    var message: String? = ""
)
