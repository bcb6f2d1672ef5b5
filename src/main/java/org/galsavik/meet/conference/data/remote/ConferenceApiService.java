/*
 * Declares Retrofit calls for conference history and feature settings as Kotlin suspend functions,
 * where the trailing Continuation carries the typed result and the Object return is how the
 * suspension appears from Java.
 */
package org.galsavik.meet.conference.data.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse;
import org.galsavik.meet.dashboard.view.activity.model.UpdateFeatureVBReq;
import org.galsavik.meet.profile.model.SuccessResponse;

public interface ConferenceApiService {

    /**
     * Pages through call history: offset 20 with limit 10 sends /api/calls?offset=20&limit=10 plus
     * the given type string.
     */
    @GET("/api/calls")
    Object getConferenceHistory(
        @Query("offset") int offset,
        @Query("limit") int limit,
        @Query("type") @NotNull String type,
        @NotNull Continuation<? super GetConferenceHistoryResponse> continuation);

    @POST("/api/user/updatefeaturediscoverability")
    Object updateVbFeature(
        @Body @NotNull UpdateFeatureVBReq updateFeatureVBReq,
        @NotNull Continuation<? super SuccessResponse> continuation);
}
