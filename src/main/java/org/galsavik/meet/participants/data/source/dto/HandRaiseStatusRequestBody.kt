/*
 * Request body listing participant ids; the participantIds property is written under the key
 * "handsDownParticipantIds".
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

/**
 * All four fields are required, and an empty list is still sent, as [].
 */
data class HandRaiseStatusRequestBody(
    @SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("roomPin")
    private val roomPin: String,
    @SerializedName("handsDownParticipantIds")
    private val participantIds: List<String>
)
