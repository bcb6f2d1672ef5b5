/*
 * Immutable message record: sender and target fields are required, while reaction type and share
 * uid are optional and default to null.
 */
package com.lorlania.core.mediaEngine.conference.model

data class JMRtmMessage(
    val messageType: String,
    val message: String,
    val senderParticipantId: String,
    val senderName: String,
    val senderUserId: String,
    val targetParticipantId: String,
    val targetParticipantName: String,
    val targetHostUserId: String,
    val reactionType: String? = null,
    val agoraShareUid: String? = null
)
