package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

/**
 Request Body for Screen Share status API
 */
data class ScreenShareStatusRequestBody(
    @SerializedName("lorlaniaId") private val lorlaniaId: String,
    @SerializedName("participantUri") private val participantUri: String,
    @SerializedName("action") private val action: String,
)
