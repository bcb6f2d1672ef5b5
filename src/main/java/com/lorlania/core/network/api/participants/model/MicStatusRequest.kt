package com.lorlania.core.network.api.participants.model

import json.JsonKey

/**
 * No field has a default. The property names differ in case from their keys, e.g. roomId maps to
 * "roomID".
 */
data class MicStatusRequest(
    @JsonKey("lorlaniaId")
    private val lorlaNiaId: String,
    @JsonKey("roomID")
    private val roomId: String,
    @JsonKey("participantId")
    private val participantId: String,
    @JsonKey("audio")
    private val audio: Boolean
)
