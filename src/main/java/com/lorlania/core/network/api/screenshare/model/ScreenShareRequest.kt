/*
 * Gson request body for screen sharing; fields are private and default to null, which Gson leaves
 * out when serializing.
 */
package com.lorlania.core.network.api.screenshare.model

import com.google.gson.annotations.SerializedName

data class ScreenShareRequest(
    @SerializedName("action") private val action: String? = null,
    @SerializedName("lorlaniaId") private val lorlaniaId: String? = null,
    @SerializedName("participantUri") private val participantUri: String? = null
)
