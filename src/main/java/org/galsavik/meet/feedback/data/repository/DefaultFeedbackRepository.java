/*
 * Turns a Feedback into a FeedbackRequestBody and hands it to the remote data source, filling the
 * user-identity fields from stored preferences. Both submit methods build the same body layout.
 * The guest path differs only in taking the owner id from its argument and in forwarding a guest
 * token. The data source's Result is returned as is, and this class adds no error handling. Beyond
 * its two dependencies the class holds no mutable state.
 */
package org.galsavik.meet.feedback.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.util.DataTimeUtility;
import org.galsavik.meet.feedback.Feedback;
import org.galsavik.meet.feedback.data.source.FeedbackDataSource;
import org.galsavik.meet.feedback.data.source.remote.dto.FeedbackRequestBody;
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@StabilityInferred(parameters = 0)
public final class DefaultFeedbackRepository implements FeedbackRepository {
  @NotNull
  private final SharedPreferencesManager preferences;
  @NotNull
  private final FeedbackDataSource remote;

  public DefaultFeedbackRepository(
      @NotNull SharedPreferencesManager preferences,
      @NotNull FeedbackDataSource remote
  ) {
    // Fails fast with an exception if either dependency is null, before any field is assigned.
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(remote, "remote");
    this.preferences = preferences;
    this.remote = remote;
  }

    /**
     * Returns the data source's coroutine result directly, with no transformation in this method.
     */
    @Override
    public Object submitFeedback(
        @NotNull Feedback feedback,
        @NotNull Continuation<? super Result<FeedbackResponse>> continuation
    ) {
        // Arguments are positional and must follow the FeedbackRequestBody constructor order:
        // rating, client marker, tenant id, name, owner id, email, mobile number, timestamp,
        // reasons, comments. Preferences and the server timestamp are read each time the body is
        // built, so every submission carries the latest stored values and the current time.
        return remote.submitFeedback(
            new FeedbackRequestBody(
                feedback.getRating(),
                FeedbackRequestBody.CLIENT,
                preferences.getGetTenantId(),
                preferences.getGetName(),
                preferences.getGetOwnerId(),
                preferences.getGetLoginEmail(),
                preferences.getGetMobileNumber(),
                DataTimeUtility.INSTANCE.getServerTimestamp(),
                feedback.getReasons(),
                feedback.getComments()
            ),
            continuation
        );
    }

    @Override
    public Object submitFeedbackForGuestUser(
        @NotNull String guestToken,
        @NotNull String ownerId,
        @NotNull Feedback feedback,
        @NotNull Continuation<? super Result<FeedbackResponse>> continuation
    ) {
        // Builds the same body as submitFeedback except that ownerId comes from the caller instead
        // of preferences. Tenant id, name, email and mobile number are still read from whatever
        // the preferences manager currently holds, even for a guest.
        return remote.submitFeedbackForGuestUser(
            guestToken,
            new FeedbackRequestBody(
                feedback.getRating(),
                FeedbackRequestBody.CLIENT,
                preferences.getGetTenantId(),
                preferences.getGetName(),
                ownerId,
                preferences.getGetLoginEmail(),
                preferences.getGetMobileNumber(),
                DataTimeUtility.INSTANCE.getServerTimestamp(),
                feedback.getReasons(),
                feedback.getComments()
            ),
            continuation
        );
    }

    public static final int $stable = 8;
}
