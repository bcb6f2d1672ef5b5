/*
 * AgoraEvent carrying one flag about screen sharing having stopped.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class ScreenShareStop(val isScreenShareStop: Boolean) : AgoraEvent
