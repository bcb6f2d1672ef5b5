/*
 * Carries one carousel entry's text, subtext and image URL. Gson maps these from the keys Text,
 * SubText and ImageURL, and every field is nullable and mutable.
 */
package org.galsavik.meet.appconfig.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class CarouselItem(

    @Suppress("PropertyName")
    @SerializedName("Text")
    var text: String? = null,

    @Suppress("PropertyName")
    @SerializedName("SubText")
    var subText: String? = null,

    @Suppress("PropertyName")
    @SerializedName("ImageURL")
    var imageUrl: String? = null
)
