/*
 * Settings for joining a room: url, displayName, key and pin must be given, accessToken and
 * channelName default to an empty string, and every flag defaults to false.
 */
package org.galsavik.meet.conference.model

data class RoomConfig(
    val url: String,
    val displayName: String,
    val key: String,
    val pin: String?,
    val accessToken: String? = "",
    val channelName: String? = "",
    val uid: Int = 0,
    val isOwner: Boolean=false,
    val isCohostOwner: Boolean=false,
    val isBreakoutRoom: Boolean=false,
    val isCameraMuted:Boolean =false,
    val isMicMuted:Boolean =false
)
