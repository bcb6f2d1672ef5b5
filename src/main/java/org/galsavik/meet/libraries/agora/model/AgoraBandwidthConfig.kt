package org.galsavik.meet.libraries.agora.model

import json.JsonDecoder
import jsonkeys.JsonKey

/**
 * Class for Agora video bandwidth configurations ranges
 */
data class AgoraBandwidthConfig(
    @JsonKey("video") val video: Params,
    @JsonKey("screenShare") val screenShare: Params,
    @JsonKey("lowQualityVideo") val lowQualityVideo: Params
) {
    /**
     * Models the bandwidth params
     */
    data class Params(
        @JsonKey("isEnabled") val isLowQualityEnabled: Boolean = false,
        @JsonKey("isOptimizeOnScreenSharingEnabled") val isOptimizeOnScreenSharingEnabled: Boolean = false,
        @JsonKey("width") val width: Int,
        @JsonKey("height") val height: Int,
        @JsonKey("fps") val fps: Int,
        @JsonKey("bitrate") val bitrate: Int,
        @JsonKey("orientation") val orientation: Int
    )

    /**
     * Converts the current bandwidth config to string json format
     * @return converted string in json format
     */
    fun toJsonString(): String {
        return JsonDecoder().toJson(this)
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
                JsonDecoder().fromJson(AgoraBandwidthConfig::class.java, jsonString) as AgoraBandwidthConfig
            }
        }
    }
}
