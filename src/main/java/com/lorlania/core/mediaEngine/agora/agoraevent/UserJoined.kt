/*
 * AgoraEvent holding a joining user's uid and elapsed value.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class UserJoined(
    val uid: Int,
    val elapsed: Int
): AgoraEvent
