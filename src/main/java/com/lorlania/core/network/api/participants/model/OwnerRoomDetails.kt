package com.lorlania.core.network.api.participants.model

import json.JsonKey

/**
 * Every field is nullable but defaults to an empty string, so omitted arguments give "" rather
 * than null.
 */
data class OwnerRoomDetails(
    @JsonKey("userId")
    val userId: String? = "",

    @JsonKey("name")
    val name: String? = "",

    @JsonKey("phoneNo")
    val phoneNo: String? = "",

    @JsonKey("email")
    val email: String? = "",

    @JsonKey("tenantId")
    val tenantId: String? = ""
)
