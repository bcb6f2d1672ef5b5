/*
 * Holds bandwidth parameters for camera video, screen share and low-quality video. Gson converts
 * them to and from JSON using the SerializedName keys. readFromJsonString turns null or blank
 * input into null and parses anything else, while toJsonString writes the current values back out.
 */
package org.galsavik.meet.appconfig.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class AgoraBandwidthConfig(
    @SerializedName("video")
    val video: Params,

    @SerializedName("screenShare")
    val screenShare: Params,

    @SerializedName("lowQualityVideo")
    val lowQualityVideo: Params

) {

    /**
     * Builds a new Gson on each call and writes the SerializedName keys, so its output can be read
     * back by readFromJsonString.
     */
    fun toJsonString(): String {
        return Gson().toJson(this)
    }

    @StabilityInferred(parameters = 1)
    data class Params(

        @SerializedName("isEnabled")
        val isLowQualityEnabled: Boolean = false,

        @SerializedName("isOptimizeOnScreenSharingEnabled")
        val isOptimizeOnScreenSharingEnabled: Boolean = false,

        @SerializedName("width")
        val width: Int,

        @SerializedName("height")
        val height: Int,

        @SerializedName("fps")
        val fps: Int,

        @SerializedName("bitrate")
        val bitrate: Int,

        @SerializedName("orientation")
        val orientation: Int
    )

    companion object {
        fun readFromJsonString(json: String? = null): AgoraBandwidthConfig? {
            // Whitespace-only input counts as blank and returns null. Malformed non-blank input
            // makes Gson throw instead.
            if (json.isNullOrBlank().not()) {
                return Gson().fromJson(json, AgoraBandwidthConfig::class.java)
            }
            return null
        }
    }

}
