package com.lorlania.core.mediaEngine.agora.model

/**
 * Represents an active participant in the media engine.
 *
 * @property uid The unique identifier of the participant.
 * @property volume The audio level of the participant.
 */
data class ActiveParticipant(
    val uid: String,
    val volume: Int
)
