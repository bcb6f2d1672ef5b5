package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * Targets one participant by participantId; every field is required and non-null.
 */
data class CameraStatusRequestBody(
    @b("lorlaniaId")
    private val lorlaniaId: String,
    @b("roomID")
    private val roomId: String,
    @b("participantId")
    private val participantId: String,
    @b("video")
    private val video: Boolean
)
