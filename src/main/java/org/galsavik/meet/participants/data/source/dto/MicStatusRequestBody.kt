package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * Fields are private, so only the generated equals, hashCode and toString read them.
 */
data class MicStatusRequestBody(
    @field:b("lorlaniaId")
    private val lorlaniaId: String,
    @field:b("roomID")
    private val roomId: String,
    @field:b("participantId")
    private val participantId: String,
    @field:b("audio")
    private val audio: Boolean
)
