package com.lorlania.core.mediaEngine.agora.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the bandwidth configuration for Agora SDK.
 */
data class AgoraBandwidthConfig(
    @SerializedName("video")
    val video: Params,

    @SerializedName("screenShare")
    val screenShare: Params,

    @SerializedName("lowQualityVideo")
    val lowQualityVideo: Params
) {
    /**
     * Represents the parameters for video or screen sharing configurations.
     */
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

    /**
     * Serializes the [AgoraBandwidthConfig] instance to a JSON string.
     *
     * @return The JSON string representation of this configuration.
     */
    fun toJsonString(): String {
        return Gson().toJson(this)
    }

    /**
     * With the default argument, calling readFromJsonString() with no value always returns null.
     */
    companion object {
        /**
         * Deserializes a JSON string to an [AgoraBandwidthConfig] instance.
         *
         * @param jsonString The JSON string to deserialize.
         * @return The deserialized [AgoraBandwidthConfig] instance, or `null` if the string is null or blank.
         */
        fun readFromJsonString(jsonString: String? = null): AgoraBandwidthConfig? {
            // Whitespace-only input counts as blank and returns null without reaching the parser.
            return if (!jsonString.isNullOrBlank()) {
                // The nullable cast lets a null result from the call pass through as null. Any
                // other non-matching type still throws ClassCastException.
                Gson().fromJson(jsonString, AgoraBandwidthConfig::class.java) as AgoraBandwidthConfig?
            } else {
                null
            }
        }
    }
}
