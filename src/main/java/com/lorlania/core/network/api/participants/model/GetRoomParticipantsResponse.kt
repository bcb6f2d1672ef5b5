/*
 * Holds one room-state reply parsed by Gson: the participant list, room-wide flags for mute, video
 * mute, recording and whiteboard, the sharing value and the room status. The local user's entry is
 * found by matching each userId against BaseUrl.localUserId, giving null when the list is null or
 * empty, or when nothing matches.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName
import com.lorlania.core.utils.BaseUrl

data class GetRoomParticipantsResponse(
    @SerializedName("participants") val participants: ArrayList<JioParticipant>? = arrayListOf(),
    @SerializedName("isSoftVideoMute") val isSoftVideoMute: Boolean = false,
    @SerializedName("isHardVideoMute") val isHardVideoMute: Boolean = false,
    @SerializedName("whiteboardshared") val whiteboardshared: Boolean? = false,
    @SerializedName("isHardMute") val isHardMute: Boolean? = false,
    @SerializedName("isSoftMute") val isSoftMute: Boolean? = false,
    @SerializedName("isSharing") val isSharing: String = "",
    @SerializedName("isRecording") val isRecording: Boolean? = false,
    @SerializedName("roomStatus") val roomStatus: String = "",
) {
    /** The local user's entry among the participants, matched on the signed-in user id. */
    fun getUserInfoFromLatestParticipants(): JioParticipant? =
        participants?.firstOrNull { it.userId == BaseUrl.localUserId }
}
