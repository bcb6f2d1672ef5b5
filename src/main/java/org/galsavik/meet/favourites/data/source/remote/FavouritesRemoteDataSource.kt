/*
 * Serves favourites from the network through FavouritesApiService. Each call is wrapped in the
 * getResult helper from RemoteDataSource, with the application context passed along. Only the list
 * fetch, status check, add and remove reach the API. Saving, membership and id lookups return
 * fixed values, and the repository sends those queries to the local store instead.
 */
package org.galsavik.meet.favourites.data.source.remote

import android.content.Context
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse
import org.galsavik.meet.dashboard.view.activity.model.ModifyFavouriteModelResponse
import org.galsavik.meet.favourites.data.source.FavoritesDataSource
import org.galsavik.meet.favourites.data.source.remote.api.FavouritesApiService
import org.galsavik.meet.favourites.model.FavouritesRequestModel
import org.galsavik.meet.favourites.model.FavouritesResponseModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource

class FavouritesRemoteDataSource(
    private val applicationContext: Context,
    private val api: FavouritesApiService
) : FavoritesDataSource, RemoteDataSource {

    /**
     * Has an empty body, so a saveFavourites call on this source stores nothing and returns at
     * once.
     */
    override suspend fun saveFavourites(response: GetAllFavouritesModelResponse?) {
        // no-op
    }

    override suspend fun getFavourites(query: String?): Result<GetAllFavouritesModelResponse> {
        return getResult(applicationContext) {
            api.getAllFavourites(query)
        }
    }

    /**
     * The FavouritesRequestModel body is built from the single resourceId inside the getResult
     * block, so building it is part of the same wrapped call.
     */
    override suspend fun isFavourite(resourceId: String): Result<FavouritesResponseModel> {
        return getResult(applicationContext) {
            val favReqBody = FavouritesRequestModel(resourceId)
            api.getIsFavourite(favReqBody)
        }
    }

    /**
     * Returns false for every input. The repository answers membership from the local source.
     */
    override suspend fun isPresentInFavourite(resourceType: String, resourceId: String): Boolean {
        return false
    }

    override suspend fun addToFavourites(
        url: String,
        model: FavouritesRequestModel
    ): Result<ModifyFavouriteModelResponse> {
        return getResult(applicationContext) {
            api.addToFavourites(url, model)
        }
    }

    /**
     * Returns an empty string for every input. The repository asks the local source for ids.
     */
    override suspend fun getFavouritesID(resourceType: String, resourceId: String): String {
        return ""
    }

    override suspend fun removeFromFavourites(
        url: String,
        model: FavouritesRequestModel
    ): Result<ModifyFavouriteModelResponse> {
        return getResult(applicationContext) {
            api.removeFromFavourites(url, model)
        }
    }
}
