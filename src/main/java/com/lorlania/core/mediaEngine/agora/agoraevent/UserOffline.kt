/*
 * AgoraEvent holding an offline user's uid and reason code.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class UserOffline(
    val uid: Int,
    val reason: Int
): AgoraEvent
