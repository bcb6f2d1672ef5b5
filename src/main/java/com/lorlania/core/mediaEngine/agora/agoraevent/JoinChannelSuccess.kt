/*
 * Holds a nullable channel name plus integer uid and elapsed as an AgoraEvent.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class JoinChannelSuccess(val channel: String?, val uid: Int, val elapsed: Int) : AgoraEvent
