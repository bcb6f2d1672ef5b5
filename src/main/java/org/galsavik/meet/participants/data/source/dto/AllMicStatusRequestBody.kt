/*
 * Request body that Gson serializes under the annotated keys; the isHardMute property goes out
 * under the key "hard".
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

data class AllMicStatusRequestBody(
    @SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("audio")
    private val audio: Boolean,
    @SerializedName("hard")
    private val isHardMute: Boolean
)
