package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * This uses "participantID", unlike "participantId" in MicStatusRequestBody, so the casing is not
 * shared.
 */
data class RemoveParticipantRequestBody(
    @field:b("lorlaniaId")
    private val lorlaniaId: String,
    @field:b("participantID")
    private val participantId: String
)
