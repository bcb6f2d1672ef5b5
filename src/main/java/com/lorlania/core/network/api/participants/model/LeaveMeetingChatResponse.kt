package com.lorlania.core.network.api.participants.model

import json.JsonKey

/**
 * The id is private, so outside code cannot read it. It defaults to an empty string.
 */
data class LeaveMeetingChatResponse(
    @JsonKey("_id")
    private val id: String? = ""
)
