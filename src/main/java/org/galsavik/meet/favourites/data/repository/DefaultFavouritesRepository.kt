/*
 * Routes favourites operations between two FavoritesDataSource instances. Membership checks,
 * stored ids and list reads come from local, while favourite status, adding and removing go to
 * remote. refreshFavourites is the only path that copies remote data into local. Local reads
 * therefore reflect the server only after a refresh or an explicit saveFavourites call.
 */
package org.galsavik.meet.favourites.data.repository

import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse
import org.galsavik.meet.dashboard.view.activity.model.ModifyFavouriteModelResponse
import org.galsavik.meet.favourites.data.source.FavoritesDataSource
import org.galsavik.meet.favourites.model.FavouritesRequestModel
import org.galsavik.meet.favourites.model.FavouritesResponseModel
import org.galsavik.meet.network.data.Result

class DefaultFavouritesRepository(
    private val local: FavoritesDataSource,
    private val remote: FavoritesDataSource
) : FavouritesRepository {

    override suspend fun isPresentInFavourites(resourceType: String, resourceId: String): Boolean {
        return local.isPresentInFavourite(resourceType, resourceId)
    }

    override suspend fun isFavourite(resourceId: String): Result<FavouritesResponseModel> {
        return remote.isFavourite(resourceId)
    }

    override suspend fun getFavourites(query: String?): Result<GetAllFavouritesModelResponse> {
        return local.getFavourites()
    }

    /**
     * The remote result is returned whether or not it succeeded. Only a Result.Success overwrites
     * local, so after an error local keeps its previous list.
     */
    override suspend fun refreshFavourites(query: String?): Result<GetAllFavouritesModelResponse> {
        val result = remote.getFavourites(query)
        if (result is Result.Success) {
            local.saveFavourites(result.data)
        }
        return result
    }

    /**
     * Writes only to remote. Local is not updated here, so isPresentInFavourites and
     * getFavouritesId can lag until the next refresh.
     */
    override suspend fun addToFavourites(
        url: String,
        model: FavouritesRequestModel
    ): Result<ModifyFavouriteModelResponse> {
        return remote.addToFavourites(url, model)
    }

    override suspend fun getFavouritesId(resourceType: String, resourceId: String): String {
        return local.getFavouritesID(resourceType, resourceId)
    }

    /**
     * Like addToFavourites, this removes only on remote and leaves the local list as it was.
     */
    override suspend fun removeFromFavourites(
        url: String,
        model: FavouritesRequestModel
    ): Result<ModifyFavouriteModelResponse> {
        return remote.removeFromFavourites(url, model)
    }

    override suspend fun saveFavourites(response: GetAllFavouritesModelResponse) {
        local.saveFavourites(response)
    }

}
