package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * The annotation string "roomID" is cased differently from the property roomId.
 */
data class MuteOnEntryRequestBody(
    @field:b("lorlaniaId")
    val lorlaniaId: String,
    @field:b("roomID")
    val roomId: String,
    @field:b("roomPin")
    val roomPin: String,
    @field:b("muteOnEntry")
    val muteOnEntry: Boolean
)
