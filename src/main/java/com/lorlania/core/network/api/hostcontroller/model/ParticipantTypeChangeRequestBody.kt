package com.lorlania.core.network.api.hostcontroller.model

import sa.b

/**
 * The string passed to b for roomId is spelled "roomID", so renaming the property leaves it
 * unchanged.
 */
data class ParticipantTypeChangeRequestBody(
    @field:b("lorlaniaId") var lorlaniaId: String,
    @field:b("roomID") var roomId: String,
    @field:b("roomPin") var roomPin: String,
    @field:b("participantIds") var participantIds: List<String>,
    @field:b("participantType") var participantType: String
)
