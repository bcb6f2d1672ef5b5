/*
 * Wraps one integer uid as an AgoraEvent value that is compared by content.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class ActiveSpeaker(val uid: Int) : AgoraEvent
