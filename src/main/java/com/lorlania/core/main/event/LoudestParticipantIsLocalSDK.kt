package com.lorlania.core.main.event

import com.lorlania.core.mediaEngine.agora.model.ActiveParticipant

/**
 * Volume report of the loudest speakers, and whether the engine found the local user among them.
 */
data class LoudestParticipantIsLocalSDK(
    val isLocalParticipantIsSpeaking: Boolean,
    val numberOfLoudestSpeakers: Int,
    val listActiveParticipant: List<ActiveParticipant>,
    val totalVolume: Int
) : JmClientEvent
