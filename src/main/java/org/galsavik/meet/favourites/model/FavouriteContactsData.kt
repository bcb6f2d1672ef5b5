/*
 * Groups a favourites list with loading, error, count and end fields; only the list can be
 * reassigned.
 */
package org.galsavik.meet.favourites.model

data class FavouriteContactsData(
    var favouritesData : List<FavouritesData>? = null,
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val serverLoadedContacts: Int = 0,
    val endReached: Boolean = false
)
