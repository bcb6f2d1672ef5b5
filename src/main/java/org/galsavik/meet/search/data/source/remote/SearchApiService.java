/*
 * Retrofit interface for the three search HTTP calls. SearchModule turns it into a working object
 * with Retrofit.create, and each suspend method returns the decoded body through its Continuation.
 */
package org.galsavik.meet.search.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.search.models.SearchResponseModel;

public interface SearchApiService {

    /**
     * keyword, limit and offset are all sent as URL query parameters.
     */
    @GET("/api/contacts/search")
    @NotNull
    Object getContactSearchResultWithEmailOrPhoneNo(
            @Query("keyword") @NotNull String keyword,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @NotNull Continuation<? super SearchResponseModel> $completion
    );

    @GET("/api/search/v1")
    @NotNull
    Object getGlobalSearchResultV1(
            @Query("type") @Nullable String type,
            @Query("keyword") @Nullable String keyword,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @NotNull Continuation<? super SearchResponseModel> $completion
    );

    /**
     * The caller builds the RequestBody, including its media type, and the response is returned as
     * an undecoded body.
     */
    @POST("/api/user/invite")
    @NotNull
    Object inviteUser(
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super ResponseBody> $completion
    );
}
