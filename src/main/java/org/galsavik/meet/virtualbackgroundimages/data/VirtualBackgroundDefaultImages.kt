package org.galsavik.meet.virtualbackgroundimages.data

import serialization.JsonKey

/**
 * Parsed from a JSON array. Absent flags default to false and absent strings to "".
 */
class VirtualBackgroundDefaultImages : ArrayList<VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage>() {
    data class VirtualBackgroundDefaultImage(
        @JsonKey("isEnterprise")
        val isEnterprise: Boolean = false,
        @JsonKey("isOTT")
        val isOTT: Boolean = false,
        @JsonKey("isCustom")
        val isCustom: Boolean = false,
        @JsonKey("ImageURL")
        val imageURL: String? = "",
        @JsonKey("VBDescription")
        val vbDescription: String? = "",
    )
}
