/*
 * Gson maps the JSON keys isFavourite and fabId onto a flag and an id string.
 */
package org.galsavik.meet.favourites.model

import com.google.gson.annotations.SerializedName

data class FavouritesResponseModel(
    @SerializedName("isFavourite")
    val isFavourite: Boolean,
    @SerializedName("fabId")
    val fabId: String
)
