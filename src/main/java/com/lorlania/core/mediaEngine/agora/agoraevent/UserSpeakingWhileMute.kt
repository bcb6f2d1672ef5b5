/*
 * AgoraEvent carrying one flag about local speaker volume while muted.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

data class UserSpeakingWhileMute(val isLocalSpeakerVolume: Boolean) : AgoraEvent
