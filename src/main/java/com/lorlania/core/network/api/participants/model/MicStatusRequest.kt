/*
 * Gson-mapped data for one participant's audio state; the field lorlaNiaId maps to the key
 * "lorlaniaId", and roomId maps to "roomID".
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class MicStatusRequest(
    @SerializedName("lorlaniaId")
    private val lorlaNiaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("participantId")
    private val participantId: String,
    @SerializedName("audio")
    private val audio: Boolean
)
