package com.lorlania.core.mediaEngine.agora.model

/**
 * Data class representing a request to join a room in the media engine.
 *
 * @property meetingId The ID of the meeting.
 * @property meetingPin The PIN for the meeting.
 * @property displayName The display name of the user joining the room.
 * @property uid The UID of the user in the Agora SDK.
 * @property token The authentication token for joining the room.
 * @property roomId The ID of the room to join.
 * @property isAudience A flag indicating whether the user is joining as an audience member.
 * @property roomUrl The URL of the room.
 */
data class JoinRoomRtcRequest(
    val meetingId: String,
    val meetingPin: String,
    val displayName: String,
    val uid: Int,
    val token: String,
    val roomId: String,
    val isAudience: Boolean,
    val roomUrl: String
)
