/*
 * Carries a single resourceId, which Gson serializes under that same JSON key.
 */
package org.galsavik.meet.favourites.model

import com.google.gson.annotations.SerializedName

data class FavouritesRequestModel(
    @SerializedName("resourceId")
    val resourceId: String
)
