/*
 * A Gson-serialized JSON body naming a participant; its key participantID differs in case from the
 * property name.
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

data class RemoveParticipantRequestBody(
    @field:SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @field:SerializedName("participantID")
    private val participantId: String
)
