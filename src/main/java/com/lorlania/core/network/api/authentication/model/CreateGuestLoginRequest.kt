/*
 * Gson-serialized body for a guest login request, carrying room credentials, identity and device
 * details, with defaults for the endpoint type and for unset contact fields.
 */
package com.lorlania.core.network.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * phoneNo and machineIp default to the literal text "null", not a JSON null, while emailId
 * defaults to an empty string.
 */
data class CreateGuestLoginRequest(
    @SerializedName("lorlaniaId") val lorlaNiaId: String?,
    @SerializedName("roomID") val roomId: String?,
    @SerializedName("roomPin") val roomPin: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phoneNo") val phoneNo: String = "null",
    @SerializedName("emailId") val emailId: String = "",
    @SerializedName("machineIp") val machineIp: String = "null",
    @SerializedName("participantEndPointName") val participantEndPointName: String? = null,
    @SerializedName("participantEndPointType") val participantEndPointType: String = "AndroidSDK",
    @SerializedName("hostToken") val hostToken: String? = null,
    @SerializedName("deviceId") val deviceId: String?
)
