/*
 * Maps feedback submission to two POST endpoints, one for signed-in users and one for guests. Each
 * sends a FeedbackRequestBody and decodes a FeedbackResponse through coroutine suspension.
 */
package org.galsavik.meet.feedback.data.source.remote;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.feedback.data.source.remote.dto.FeedbackRequestBody;
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FeedbackApiService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL,
     * ignoring any path segment the base URL carries.
     */
    @POST("/api/feedback/capture/v1")
    Object submitFeedback(@Body @NotNull FeedbackRequestBody feedbackRequestBody,
        @NotNull Continuation<? super FeedbackResponse> continuation);

    /**
     * The guest token goes verbatim into the Authorization header, so any scheme prefix must
     * already be part of the string.
     */
    @POST("/api/feedback/capture/v1/guest")
    Object submitFeedbackForGuestUser(
        @Header("Authorization") @NotNull String guestToken,
        @Body @NotNull FeedbackRequestBody feedbackRequestBody,
        @NotNull Continuation<? super FeedbackResponse> continuation
    );
}
