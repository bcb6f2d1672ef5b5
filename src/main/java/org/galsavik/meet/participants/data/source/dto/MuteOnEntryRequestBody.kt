/*
 * Pairs a muteOnEntry flag with the room identifiers and pin as a JSON body whose keys come from
 * the field annotations.
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

data class MuteOnEntryRequestBody(
    @field:SerializedName("lorlaniaId")
    val lorlaniaId: String,
    @field:SerializedName("roomID")
    val roomId: String,
    @field:SerializedName("roomPin")
    val roomPin: String,
    @field:SerializedName("muteOnEntry")
    val muteOnEntry: Boolean
)
