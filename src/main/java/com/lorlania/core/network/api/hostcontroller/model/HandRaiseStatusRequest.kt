package com.lorlania.core.network.api.hostcontroller.model

import sa.b

/**
 * Lists specific participants, unlike the room-wide flag in AllHandsStatusRequest; the list may be
 * empty.
 */
internal data class HandRaiseStatusRequest(
    @b("lorlaniaId")
    private val lorlaNiaId: String,
    @b("roomID")
    private val roomId: String,
    @b("roomPin")
    private val roomPin: String,
    @b("handsDownParticipantIds")
    private val participantIds: List<String>
)
