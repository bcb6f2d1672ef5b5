package org.galsavik.meet.favourites.model

import serialization.JsonKey

/**
 * resourceId is non-null with no default, so every request must be given one.
 */
data class FavouritesRequestModel(
    @JsonKey("resourceId")
    val resourceId: String
)
