package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * Every field has a default, yet participants and several flags are nullable, so readers must
 * handle null as well as empty values.
 */
data class GetRoomParticipantsResponse(
    @b("participants") val participants: ArrayList<JioParticipant>? = arrayListOf(),
    @b("isSoftVideoMute") val isSoftVideoMute: Boolean = false,
    @b("isHardVideoMute") val isHardVideoMute: Boolean = false,
    @b("whiteboardshared") val whiteboardshared: Boolean? = false,
    @b("isHardMute") val isHardMute: Boolean? = false,
    @b("isSoftMute") val isSoftMute: Boolean? = false,
    @b("isSharing") val isSharing: String = "",
    @b("isRecording") val isRecording: Boolean? = false,
    @b("roomStatus") val roomStatus: String = "",
)
