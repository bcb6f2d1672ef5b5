/*
 * Declares the favourites HTTP endpoints as Retrofit calls in coroutine form. Each method takes a
 * Continuation that receives the parsed response and returns Object, as suspending functions do.
 * Adding and removing share one resource path and request body and both yield
 * ModifyFavouriteModelResponse.
 */
package org.galsavik.meet.favourites.data.source.remote.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse;
import org.galsavik.meet.dashboard.view.activity.model.ModifyFavouriteModelResponse;
import org.galsavik.meet.favourites.model.FavouritesRequestModel;
import org.galsavik.meet.favourites.model.FavouritesResponseModel;

public interface FavouritesApiService {
    /**
     * The leading slash makes the path resolve from the host root, dropping any path in the base
     * URL; Retrofit rejects a null resource value.
     */
    @POST("/api/favourites/{resource}")
    @NotNull Object addToFavourites(@Path("resource") @Nullable String resource, @Body @Nullable FavouritesRequestModel favouritesRequestModel, @NotNull Continuation<? super ModifyFavouriteModelResponse> continuation);

    /**
     * A null query leaves q out of the URL.
     */
    @GET("/api/favourites/getallfavourites")
    @NotNull Object getAllFavourites(@Query("q") @Nullable String query, @NotNull Continuation<? super GetAllFavouritesModelResponse> continuation);

    @POST("/api/favourites/isfavourite")
    @NotNull Object getIsFavourite(@Body @NotNull FavouritesRequestModel favouritesRequestModel, @NotNull Continuation<? super FavouritesResponseModel> continuation);

    /**
     * Retrofit's plain DELETE annotation allows no body, so the generic form with hasBody set
     * carries the request model.
     */
    @HTTP(method = "DELETE", path = "/api/favourites/{resource}", hasBody = true)
    @NotNull Object removeFromFavourites(@Path("resource") @Nullable String resource, @Body @Nullable FavouritesRequestModel favouritesRequestModel, @NotNull Continuation<? super ModifyFavouriteModelResponse> continuation);
}
