package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

/**
 * The last three fields default to null, so only lorlaniaId, roomId and roomPin are required.
 */
data class FetchParticipantsRequestBody(
    @SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("roomPin")
    private val roomPin: String,
    @SerializedName("sortkey")
    private val sortKey: String? = null,
    @SerializedName("isSCIOfficial")
    private val isSCIOfficial: Boolean? = null,
    @SerializedName("participantId")
    private val participantId: String? = null
)
