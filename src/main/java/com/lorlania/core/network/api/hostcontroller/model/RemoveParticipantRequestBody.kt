package com.lorlania.core.network.api.hostcontroller.model

import sa.b

/**
 * The string passed to b is spelled "participantID" while the property is participantId; the two
 * are kept separately.
 */
data class RemoveParticipantRequestBody(
    @field:b("lorlaniaId") private val lorlaniaId: String,
    @field:b("participantID") private val participantId: String
)
