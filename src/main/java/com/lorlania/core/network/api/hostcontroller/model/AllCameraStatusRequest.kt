package com.lorlania.core.network.api.hostcontroller.model

import sa.b

/**
 * One video flag covers the whole room, with hard mute as a separate flag.
 */
internal data class AllCameraStatusRequest(
    @b("lorlaniaId")
    private val lorlaNiaId: String,
    @b("roomID")
    private val roomId: String,
    @b("video")
    private val video: Boolean,
    @b("hard")
    private val isHardMute: Boolean
)
