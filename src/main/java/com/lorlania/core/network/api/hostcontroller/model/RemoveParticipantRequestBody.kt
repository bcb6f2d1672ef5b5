/*
 * Gson request body whose private participantId property is written under the key participantID.
 */
package com.lorlania.core.network.api.hostcontroller.model

import com.google.gson.annotations.SerializedName

data class RemoveParticipantRequestBody(
    @field:SerializedName("lorlaniaId") private val lorlaniaId: String,
    @field:SerializedName("participantID") private val participantId: String
)
