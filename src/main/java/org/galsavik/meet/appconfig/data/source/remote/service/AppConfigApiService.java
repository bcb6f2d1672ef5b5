/*
 * Retrofit interface for the app-configuration endpoint and the feedback capture endpoint; each
 * method has the Kotlin suspending shape, taking a Continuation that receives the parsed response
 * body.
 */
package org.galsavik.meet.appconfig.data.source.remote.service;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.appconfig.model.AppConfiguration;
import org.galsavik.meet.conference.model.FeedbackRequest;
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse;

public interface AppConfigApiService {
    /**
     * The version query is appended after the fixed os_type query in the path, and Retrofit leaves
     * it out when it is null.
     */
    @GET("/api/config/v1?os_type=jiophonenext")
    @Nullable
    Object fetchAppConfiguration(
            @Query("version") @Nullable String versions,
            @NotNull Continuation<? super AppConfiguration> continuation);

    @POST("/api/feedback/capture")
    @Nullable Object submitFeedback(
            @Body @NotNull FeedbackRequest feedbackRequest,
            @NotNull Continuation<? super FeedbackResponse> continuation);
}
