package org.galsavik.meet.participants.data.model

import org.galsavik.meet.schedule.model.AgoraScreenShareDetails
import sa.b

/**
 * Returned by updateStatusForParticipantScreenShare; agoraScreenShareInfo is declared
 * non-nullable.
 */
internal data class ScreenShareStartResponse(
    @b("success")
    val success: Boolean,
    @b("message")
    val message: String,
    @b("agoraScreenShareInfo")
    val agoraScreenShareInfo: AgoraScreenShareDetails,
)
