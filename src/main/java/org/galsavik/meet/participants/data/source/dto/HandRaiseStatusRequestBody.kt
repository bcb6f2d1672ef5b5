package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * participantIds has no default, so every caller must pass a list.
 */
data class HandRaiseStatusRequestBody(
    @b("lorlaniaId")
    private val lorlaniaId: String,
    @b("roomID")
    private val roomId: String,
    @b("roomPin")
    private val roomPin: String,
    @b("handsDownParticipantIds")
    private val participantIds: List<String>
)
