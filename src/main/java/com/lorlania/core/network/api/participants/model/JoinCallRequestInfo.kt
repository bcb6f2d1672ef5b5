package com.lorlania.core.network.api.participants.model

import json.JsonKey

data class JoinCallRequestInfo(
    @JsonKey("lorlaniaId")
    val lorlaniaId: String,

    @JsonKey("token")
    val token: String,

    @JsonKey("isInitiater")
    val isInitiater: Boolean
)
