/*
 * Holds a list of what's-new feature entries; extending ArrayList lets Gson fill it directly from
 * a JSON array.
 */
package org.galsavik.meet.appconfig.model

import com.google.gson.annotations.SerializedName

class WhatsNewFeatures : ArrayList<WhatsNewFeatures.WhatsNewFeatureItem>(){
    /**
     * Every field has a default, so keys missing from the JSON keep false or empty values.
     */
    data class WhatsNewFeatureItem(
        @SerializedName("isEnterprise")
        var isEnterprise: Boolean = false,
        @SerializedName("isOTT")
        var isOTT: Boolean = false,
        @SerializedName("description")
        var description: String = "",
        @SerializedName("imageUrl")
        var imageUrl: String = "",
        @SerializedName("title")
        var title: String = ""
    )
}
