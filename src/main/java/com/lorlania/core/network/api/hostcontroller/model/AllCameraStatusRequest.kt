/*
 * Gson writes this object as a JSON body that switches video for a whole room.
 */
package com.lorlania.core.network.api.hostcontroller.model

import com.google.gson.annotations.SerializedName

/**
 * The isHardMute field is sent under the JSON key "hard".
 */
internal data class AllCameraStatusRequest(
    @SerializedName("lorlaniaId")
    private val lorlaNiaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("video")
    private val video: Boolean,
    @SerializedName("hard")
    private val isHardMute: Boolean
)
