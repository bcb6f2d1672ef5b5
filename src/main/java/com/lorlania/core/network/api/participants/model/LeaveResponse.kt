package com.lorlania.core.network.api.participants.model

import json.JsonKey

/**
 * The status is private and defaults to an empty string when it is not given.
 */
data class LeaveResponse(
    @JsonKey("status")
    private val status: String? = ""
)
