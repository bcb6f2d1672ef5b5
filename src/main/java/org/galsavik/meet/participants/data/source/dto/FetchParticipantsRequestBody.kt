package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * The last three fields default to null, so only lorlaniaId, roomId and roomPin are required.
 */
data class FetchParticipantsRequestBody(
    @b("lorlaniaId")
    private val lorlaniaId: String,
    @b("roomID")
    private val roomId: String,
    @b("roomPin")
    private val roomPin: String,
    @b("sortkey")
    private val sortKey: String? = null,
    @b("isSCIOfficial")
    private val isSCIOfficial: Boolean? = null,
    @b("participantId")
    private val participantId: String? = null
)
