/*
 * Gson-mapped reply returned by updateStatusForParticipantScreenShare: a success flag, a server
 * message and the screen-share details read from the agoraScreenShareInfo key.
 */
package org.galsavik.meet.participants.data.model

import org.galsavik.meet.schedule.model.AgoraScreenShareDetails
import com.google.gson.annotations.SerializedName

data class ScreenShareStartResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("agoraScreenShareInfo")
    val agoraScreenShareInfo: AgoraScreenShareDetails,
)
