/*
 * Declares the favourites data operations as suspending calls. Each method takes a Kotlin
 * Continuation as its last argument and returns Object, which under the Kotlin coroutine calling
 * convention is either the finished result or a suspension marker. Fetch, refresh, add, remove and
 * single-item checks resolve to a network Result wrapper. saveFavourites resolves to Unit, and the
 * two type-keyed lookups resolve to a plain Boolean or String.
 */
package org.galsavik.meet.favourites.data.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse;
import org.galsavik.meet.dashboard.view.activity.model.ModifyFavouriteModelResponse;
import org.galsavik.meet.favourites.model.FavouritesRequestModel;
import org.galsavik.meet.favourites.model.FavouritesResponseModel;
import org.galsavik.meet.network.data.Result;

public interface FavouritesRepository {
   @NotNull
   Object getFavourites(@Nullable String type, @NotNull Continuation<? super Result<GetAllFavouritesModelResponse>> continuation);

   @NotNull
   Object saveFavourites(@NotNull GetAllFavouritesModelResponse response, @NotNull Continuation<? super Unit> continuation);

   /**
    * Add and remove take the same arguments, an id and a request model, and both resolve to a
    * Result of a ModifyFavouriteModelResponse subtype.
    */
   @NotNull
   Object addToFavourites(@NotNull String id, @NotNull FavouritesRequestModel requestModel,
         @NotNull Continuation<? super Result<? extends ModifyFavouriteModelResponse>> continuation);

   @NotNull
   Object removeFromFavourites(@NotNull String id, @NotNull FavouritesRequestModel requestModel,
         @NotNull Continuation<? super Result<? extends ModifyFavouriteModelResponse>> continuation);

   @NotNull
   Object isFavourite(@NotNull String id, @NotNull Continuation<? super Result<FavouritesResponseModel>> continuation);

   @NotNull
   Object refreshFavourites(@Nullable String type, @NotNull Continuation<? super Result<GetAllFavouritesModelResponse>> continuation);

   /**
    * Unlike isFavourite, this check takes a type as well as an id and resolves to a bare Boolean
    * instead of a Result.
    */
   @NotNull
   Object isPresentInFavourites(@NotNull String id, @NotNull String type, @NotNull Continuation<? super Boolean> continuation);

   @NotNull
   Object getFavouritesId(@NotNull String id, @NotNull String type, @NotNull Continuation<? super String> continuation);
}
