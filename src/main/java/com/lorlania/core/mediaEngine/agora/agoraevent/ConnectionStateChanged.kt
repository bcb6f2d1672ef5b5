/*
 * Carries two plain integer codes, state and reason, together as one AgoraEvent.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class ConnectionStateChanged(
    val state: Int,
    val reason: Int,
) : AgoraEvent
