/*
 * Request body reporting one participant's camera state in a room; its fields are private, so
 * outside code cannot read them, while Gson reaches them by reflection.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class CameraStatusRequest(
    @field:SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @field:SerializedName("roomID")
    private val roomId: String,
    @field:SerializedName("participantId")
    private val participantId: String,
    @field:SerializedName("video")
    private val video: Boolean
)
