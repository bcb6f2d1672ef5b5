/*
 * Carries four integers, uid, state, reason and elapsed, together as one AgoraEvent.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class RemoteAudioStateChanged(
    val uid: Int, val state: Int, val reason: Int, val elapsed: Int
) : AgoraEvent
