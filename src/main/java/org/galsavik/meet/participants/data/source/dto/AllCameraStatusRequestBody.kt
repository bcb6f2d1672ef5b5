package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * Fields are private, so callers cannot read a built body back.
 */
internal data class AllCameraStatusRequestBody(
    @b("lorlaniaId")
    private val lorlaniaId: String,
    @b("roomID")
    private val roomId: String,
    @b("video")
    private val video: Boolean,
    @b("hard")
    private val isHardMute: Boolean,
)
