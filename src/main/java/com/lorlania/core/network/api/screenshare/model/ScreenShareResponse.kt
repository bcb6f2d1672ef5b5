package com.lorlania.core.network.api.screenshare.model

import sa.b

/**
 * No field is nullable or defaulted, so all three are required.
 */
data class ScreenShareResponse(
    @b("agoraScreenShareInfo") val agoraScreenShareInfo: AgoraScreenShareInfo,
    @b("message") val message: String,
    @b("success") val success: Boolean
)
