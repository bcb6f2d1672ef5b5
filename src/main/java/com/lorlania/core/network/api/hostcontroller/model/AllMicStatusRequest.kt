package com.lorlania.core.network.api.hostcontroller.model

import sa.b

/**
 * Same shape as AllCameraStatusRequest, but the room-wide flag is audio, not video.
 */
internal data class AllMicStatusRequest(
    @b("lorlaniaId")
    private val lorlaNiaId: String,
    @b("roomID")
    private val roomId: String,
    @b("audio")
    private val audio: Boolean,
    @b("hard")
    private val isHardMute: Boolean
)
