/*
 * Gson model of a screen share reply: a success flag, message text and the nested Agora token and
 * uid.
 */
package com.lorlania.core.network.api.screenshare.model

import com.google.gson.annotations.SerializedName

data class ScreenShareResponse(
    @SerializedName("agoraScreenShareInfo") val agoraScreenShareInfo: AgoraScreenShareInfo,
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean
)
