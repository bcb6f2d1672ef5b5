package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * Takes no roomPin, unlike the hand bodies; both flags are required.
 */
data class AllMicStatusRequestBody(
    @b("lorlaniaId")
    private val lorlaniaId: String,
    @b("roomID")
    private val roomId: String,
    @b("audio")
    private val audio: Boolean,
    @b("hard")
    private val isHardMute: Boolean
)
