/*
 * Carries a participant's audio flag with its identifiers as a Gson-serialized JSON body; private
 * fields are read only by reflection.
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

data class MicStatusRequestBody(
    @field:SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @field:SerializedName("roomID")
    private val roomId: String,
    @field:SerializedName("participantId")
    private val participantId: String,
    @field:SerializedName("audio")
    private val audio: Boolean
)
