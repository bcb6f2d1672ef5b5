/*
 * Request body naming one participant in one room with a video flag; Gson reads the private fields
 * directly, with no getters.
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

data class CameraStatusRequestBody(
    @SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("participantId")
    private val participantId: String,
    @SerializedName("video")
    private val video: Boolean
)
