package org.galsavik.meet.favourites.data.source.remote.api;

import ch.a_2;
import ch.f_2;
import ch.h_2;
import ch.o_2;
import ch.s_2;
import ch.t_2;

import ff.e;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse;
import org.galsavik.meet.dashboard.view.activity.model.ModifyFavouriteModelResponse;
import org.galsavik.meet.favourites.model.FavouritesRequestModel;
import org.galsavik.meet.favourites.model.FavouritesResponseModel;

/**
 * Add and remove share the same path template with the resource in the path and the request model
 * as a body, so only the method annotation tells them apart.
 */
public interface FavouritesApiService {
    @o_2("/api/favourites/{resource}")
    @Nullable Object addToFavourites(@s_2("resource") @Nullable String str, @a_2 @Nullable FavouritesRequestModel favouritesRequestModel, @NotNull e<? super ModifyFavouriteModelResponse> continuation);

    @f_2("/api/favourites/getallfavourites")
    @Nullable Object getAllFavourites(@t_2("q") @Nullable String str, @NotNull e<? super GetAllFavouritesModelResponse> continuation);

    @o_2("/api/favourites/isfavourite")
    @Nullable Object getIsFavourite(@a_2 @NotNull FavouritesRequestModel favouritesRequestModel, @NotNull e<? super FavouritesResponseModel> continuation);

    /**
     * The request model is sent as a body on DELETE, so hasBody must stay true or the body
     * parameter is not allowed.
     */
    @h_2(method = "DELETE", path = "/api/favourites/{resource}", hasBody = true)
    @Nullable Object removeFromFavourites(@s_2("resource") @Nullable String str, @a_2 @Nullable FavouritesRequestModel favouritesRequestModel, @NotNull e<? super ModifyFavouriteModelResponse> continuation);
}
