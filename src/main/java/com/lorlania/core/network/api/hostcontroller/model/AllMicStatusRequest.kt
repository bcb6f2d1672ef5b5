/*
 * Gson writes this object as a JSON body that switches audio for a whole room.
 */
package com.lorlania.core.network.api.hostcontroller.model

import com.google.gson.annotations.SerializedName

/**
 * The isHardMute field is sent under the JSON key "hard".
 */
internal data class AllMicStatusRequest(
    @SerializedName("lorlaniaId")
    private val lorlaNiaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("audio")
    private val audio: Boolean,
    @SerializedName("hard")
    private val isHardMute: Boolean
)
