/*
 * Holds the same fields as JoinChannelSuccess but never equals one, being a distinct class.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class RejoinChannelSuccess(val channel: String?, val uid: Int, val elapsed: Int) : AgoraEvent
