/*
 * Gson-serialized body for switching every participant's camera in a room.
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

/**
 * isHardMute is sent under the key hard, and roomId as roomID.
 */
internal data class AllCameraStatusRequestBody(
    @SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("video")
    private val video: Boolean,
    @SerializedName("hard")
    private val isHardMute: Boolean,
)
