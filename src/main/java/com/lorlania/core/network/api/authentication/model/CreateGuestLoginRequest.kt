package com.lorlania.core.network.api.authentication.model

import serialization.JsonKey

/**
 * phoneNo and machineIp default to the literal text "null", not a JSON null. The ID, room, pin,
 * name and device fields have no default and must always be passed.
 */
data class CreateGuestLoginRequest(
    @JsonKey("lorlaniaId") val lorlaNiaId: String?,
    @JsonKey("roomID") val roomId: String?,
    @JsonKey("roomPin") val roomPin: String?,
    @JsonKey("name") val name: String?,
    @JsonKey("phoneNo") val phoneNo: String = "null",
    @JsonKey("emailId") val emailId: String = "",
    @JsonKey("machineIp") val machineIp: String = "null",
    @JsonKey("participantEndPointName") val participantEndPointName: String? = null,
    @JsonKey("participantEndPointType") val participantEndPointType: String = "AndroidSDK",
    @JsonKey("hostToken") val hostToken: String? = null,
    @JsonKey("deviceId") val deviceId: String?
)
