package org.galsavik.meet.libraries.agora.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Class for Agora video bandwidth configurations ranges
 */
data class AgoraBandwidthConfig(
    @SerializedName("video") val video: Params,
    @SerializedName("screenShare") val screenShare: Params,
    @SerializedName("lowQualityVideo") val lowQualityVideo: Params
) {
    /**
     * Models the bandwidth params
     */
    data class Params(
        @SerializedName("isEnabled") val isLowQualityEnabled: Boolean = false,
        @SerializedName("isOptimizeOnScreenSharingEnabled") val isOptimizeOnScreenSharingEnabled: Boolean = false,
        @SerializedName("width") val width: Int,
        @SerializedName("height") val height: Int,
        @SerializedName("fps") val fps: Int,
        @SerializedName("bitrate") val bitrate: Int,
        @SerializedName("orientation") val orientation: Int
    )

    /**
     * Converts the current bandwidth config to string json format
     * @return converted string in json format
     */
    fun toJsonString(): String {
        return Gson().toJson(this)
    }

    /**
     * populates the bandwidth config from the json string
     * @param jsonString the json string
     * @return the class format of bandwidth config
     */
    companion object {
        fun readFromJsonString(jsonString: String? = null): AgoraBandwidthConfig? {
            // Null, empty and whitespace-only input give null instead of reaching the decoder.
            return if (jsonString.isNullOrBlank()) {
                null
            } else {
                Gson().fromJson(jsonString, AgoraBandwidthConfig::class.java) as AgoraBandwidthConfig
            }
        }
    }
}
