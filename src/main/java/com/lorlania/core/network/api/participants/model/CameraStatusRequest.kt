package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * The b annotations set the wire names; roomId is sent as roomID.
 */
data class CameraStatusRequest(
    @field:b("lorlaniaId")
    private val lorlaniaId: String,
    @field:b("roomID")
    private val roomId: String,
    @field:b("participantId")
    private val participantId: String,
    @field:b("video")
    private val video: Boolean
)
