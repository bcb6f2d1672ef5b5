package org.galsavik.meet.favourites.model

import serialization.JsonKey

/**
 * Both fields are non-null with no defaults, so each must be supplied on construction.
 */
data class FavouritesResponseModel(
    @JsonKey("isFavourite")
    val isFavourite: Boolean,
    @JsonKey("fabId")
    val fabId: String
)
