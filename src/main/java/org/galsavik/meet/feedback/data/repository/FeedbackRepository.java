/*
 * Defines the two feedback submission calls the feedback feature uses. Both are coroutine-based
 * and return a Result of FeedbackResponse.
 */
package org.galsavik.meet.feedback.data.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.feedback.Feedback;
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse;
import org.galsavik.meet.network.data.Result;

public interface FeedbackRepository {

    Object submitFeedback(@NotNull Feedback feedback,
        @NotNull Continuation<? super Result<FeedbackResponse>> continuation);
    /**
     * Guest variant: it takes the token and the owner id as explicit arguments in addition to the
     * feedback.
     */
    Object submitFeedbackForGuestUser(
        @NotNull String guestToken,
        @NotNull String ownerId,
        @NotNull Feedback feedback,
        @NotNull Continuation<? super Result<FeedbackResponse>> continuation
    );
}
