package com.lorlania.core.network.api.participants.model

import json.JsonKey

/**
 * Both fields default to null, so either may be left out when building the request.
 */
data class NotifyJoinCallRequest constructor(
    @JsonKey("historyId")
    private val historyId: String? = null,

    @JsonKey("phoneNo")
    private val phoneNo: String? = null
)
