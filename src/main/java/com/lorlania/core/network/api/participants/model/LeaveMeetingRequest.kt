package com.lorlania.core.network.api.participants.model

import json.JsonKey

/**
 * Every field has a default, so autoDisconnect stays false unless it is passed.
 */
data class LeaveMeetingRequest(
    @JsonKey("historyId")
    private val historyId: String? = null,

    @JsonKey("roomID")
    private val roomID: String? = null,

    @JsonKey("autoDisconnect")
    private val autoDisconnect: Boolean = false
)
