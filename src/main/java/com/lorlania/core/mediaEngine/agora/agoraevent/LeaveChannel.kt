/*
 * Pairs nullable Agora RtcStats with an integer uid as one AgoraEvent value.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

import io.agora.rtc.IRtcEngineEventHandler

data class LeaveChannel(val stats: IRtcEngineEventHandler.RtcStats?, val uid: Int) : AgoraEvent
