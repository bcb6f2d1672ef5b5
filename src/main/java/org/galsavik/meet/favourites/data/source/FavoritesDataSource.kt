/*
 * Declares the contract shared by the favourites stores, so the repository can hold a local and a
 * remote instance of one type and call either. Network-style calls return a Result wrapper, while
 * membership and id lookups return plain values.
 */
package org.galsavik.meet.favourites.data.source

import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse
import org.galsavik.meet.dashboard.view.activity.model.ModifyFavouriteModelResponse
import org.galsavik.meet.favourites.model.FavouritesRequestModel
import org.galsavik.meet.favourites.model.FavouritesResponseModel
import org.galsavik.meet.network.data.Result

interface FavoritesDataSource {

    suspend fun getFavourites(query: String? = ""): Result<GetAllFavouritesModelResponse>

    suspend fun isFavourite(resourceId: String): Result<FavouritesResponseModel>

    suspend fun isPresentInFavourite(resourceType: String, resourceId: String): Boolean

    suspend fun addToFavourites(
        url: String,
        model: FavouritesRequestModel
    ): Result<ModifyFavouriteModelResponse>

    suspend fun removeFromFavourites(
        url: String,
        model: FavouritesRequestModel
    ): Result<ModifyFavouriteModelResponse>

    /**
     * The response parameter is nullable, so an implementation must accept being asked to save an
     * absent list.
     */
    suspend fun saveFavourites(response: GetAllFavouritesModelResponse?)

    suspend fun getFavouritesID(resourceType: String, resourceId: String): String
}
