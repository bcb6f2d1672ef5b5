/*
 * Describes the lower layer that sends an already built FeedbackRequestBody and wraps the server
 * reply in Result.
 */
package org.galsavik.meet.feedback.data.source;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.feedback.data.source.remote.dto.FeedbackRequestBody;
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse;
import org.galsavik.meet.network.data.Result;

public interface FeedbackDataSource {

    Object submitFeedback(@NotNull FeedbackRequestBody feedbackRequestBody,
        @NotNull Continuation<? super Result<FeedbackResponse>> continuation);
    /**
     * The guest token is passed separately from the body, so it can travel outside the payload.
     * The owner id in the body is whatever the caller set there.
     */
    Object submitFeedbackForGuestUser(
        @NotNull String guestToken,
        @NotNull FeedbackRequestBody feedbackRequestBody,
        @NotNull Continuation<? super Result<FeedbackResponse>> continuation
    );
}
