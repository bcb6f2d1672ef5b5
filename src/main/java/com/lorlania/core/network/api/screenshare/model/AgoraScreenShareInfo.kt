package com.lorlania.core.network.api.screenshare.model

import sa.b

/**
 * Nested in ScreenShareResponse under the agoraScreenShareInfo key.
 */
data class AgoraScreenShareInfo(
    @b("agoraToken") val agoraToken: String,
    @b("agoraUid") val agoraUid: Int
)
