/*
 * Contract that both the local and the remote source implement. Each method takes a Continuation
 * and returns either its value or the suspension marker. Results arrive wrapped in Result, except
 * saveAppConfig, which completes with Unit.
 */
package org.galsavik.meet.appconfig.data.source;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.appconfig.model.AppConfiguration;
import org.galsavik.meet.conference.model.FeedbackRequest;
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse;
import org.galsavik.meet.network.data.Result;

public interface AppConfigDataSource {
   @Nullable
   Object fetchAppConfig(@Nullable String appName, @NotNull Continuation<? super Result<AppConfiguration>> continuation);

   @Nullable
   Object saveWhatsNewEnabled(boolean enabled, @NotNull Continuation<? super Result<Boolean>> continuation);

   /**
    * Takes the whole configuration as input but completes with a Result holding a String.
    */
   @Nullable
   Object saveWhatsNewDescription(@NotNull AppConfiguration config, @NotNull Continuation<? super Result<String>> continuation);

   @Nullable
   Object saveAppConfig(@NotNull AppConfiguration config, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object submitFeedback(@NotNull FeedbackRequest request, @NotNull Continuation<? super Result<FeedbackResponse>> continuation);
}
