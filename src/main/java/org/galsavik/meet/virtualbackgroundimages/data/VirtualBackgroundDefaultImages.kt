/*
 * Gson model for a JSON array of background image entries, each flagged as enterprise, OTT or
 * custom and holding a URL and description.
 */
package org.galsavik.meet.virtualbackgroundimages.data

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList lets Gson read a top-level JSON array straight into this type.
 */
class VirtualBackgroundDefaultImages : ArrayList<VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage>() {
    data class VirtualBackgroundDefaultImage(
        @SerializedName("isEnterprise")
        val isEnterprise: Boolean = false,
        @SerializedName("isOTT")
        val isOTT: Boolean = false,
        @SerializedName("isCustom")
        val isCustom: Boolean = false,
        @SerializedName("ImageURL")
        val imageURL: String? = "",
        @SerializedName("VBDescription")
        val vbDescription: String? = "",
    )
}
