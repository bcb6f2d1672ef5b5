/*
 * Holds the settings for joining one room as an immutable value. accessToken and channelName
 * default to an empty string rather than null.
 */
package com.lorlania.core.mediaEngine.agora.model

data class RoomConfig(
    val url: String,
    val displayName: String,
    val key: String,
    val pin: String?,
    val accessToken: String? = "",
    val channelName: String? = "",
    val uid: Int = 0,
    val isOwner: Boolean = false,
    val isCoHostOwner: Boolean = false,
    val isBreakoutRoom: Boolean = false,
    val isParticipantInAudienceMode: Boolean = false
)
