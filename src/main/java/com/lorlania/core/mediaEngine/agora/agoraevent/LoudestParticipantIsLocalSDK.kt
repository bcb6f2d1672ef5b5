/*
 * Bundles a speaking flag, speaker count, participant list and total volume into one AgoraEvent;
 * only the flag is var, and changing it alters equals and hashCode.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

import com.lorlania.core.mediaEngine.agora.model.ActiveParticipant

data class LoudestParticipantIsLocalSDK(
    var isLocalParticipantIsSpeaking: Boolean,
    val numberOfLoudestSpeakers: Int,
    val listActiveParticipant: List<ActiveParticipant>,
    val totalVolume: Int
) : AgoraEvent
