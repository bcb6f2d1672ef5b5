/*
 * Wraps a remote user's video state change as an AgoraEvent.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class RemoteVideoStateChanged(
    val uid: Int,
    val state: Int,
    val reason: Int,
    val elapsed: Int
): AgoraEvent
