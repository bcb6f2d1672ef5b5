/*
 * Gson writes this object as a JSON body that lists participants, by ID, in a room.
 */
package com.lorlania.core.network.api.hostcontroller.model

import com.google.gson.annotations.SerializedName

/**
 * The participantIds field is sent under the JSON key "handsDownParticipantIds".
 */
internal data class HandRaiseStatusRequest(
    @SerializedName("lorlaniaId")
    private val lorlaNiaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("roomPin")
    private val roomPin: String,
    @SerializedName("handsDownParticipantIds")
    private val participantIds: List<String>
)
