/*
 * Gson turns this body into JSON using each field's annotated key, so the property roomId goes out
 * as roomID.
 */
package com.lorlania.core.network.api.hostcontroller.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so callers can change values after construction and before serializing.
 */
data class ParticipantTypeChangeRequestBody(
    @field:SerializedName("lorlaniaId") var lorlaniaId: String,
    @field:SerializedName("roomID") var roomId: String,
    @field:SerializedName("roomPin") var roomPin: String,
    @field:SerializedName("participantIds") var participantIds: List<String>,
    @field:SerializedName("participantType") var participantType: String
)
