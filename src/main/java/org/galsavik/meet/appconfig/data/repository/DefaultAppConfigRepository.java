/*
 * Routes app configuration operations to one of two AppConfigDataSource instances fixed at
 * construction. Fetching the configuration and submitting feedback go to remote, and the three
 * save operations go to local. Each method takes a Continuation and returns either the source's
 * result or the suspension marker. Every method except saveAppConfig passes that value straight
 * through.
 */
package org.galsavik.meet.appconfig.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.appconfig.data.source.AppConfigDataSource;
import org.galsavik.meet.appconfig.model.AppConfiguration;
import org.galsavik.meet.conference.model.FeedbackRequest;
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse;
import org.galsavik.meet.network.data.Result;

@StabilityInferred(parameters = 1)
public final class DefaultAppConfigRepository implements AppConfigRepository {
   public static final int $stable = 0;
   @NotNull
   private final AppConfigDataSource local;
   @NotNull
   private final AppConfigDataSource remote;

   public DefaultAppConfigRepository(@NotNull AppConfigDataSource local, @NotNull AppConfigDataSource remote) {
      // A null local or remote fails here at construction, not later at the first delegated call.
      Intrinsics.checkNotNullParameter(local, "local");
      Intrinsics.checkNotNullParameter(remote, "remote");
      this.local = local;
      this.remote = remote;
   }

   @Override
   @Nullable
   public Object fetchAppConfig(@Nullable String appName, @NotNull Continuation<? super Result<AppConfiguration>> $completion) {
      // appName may be null and is forwarded unchanged. Reads never touch local, so a fetch does
      // not fall back to a saved configuration.
      return this.remote.fetchAppConfig(appName, $completion);
   }

   @Override
   @Nullable
   public Object saveAppConfig(@NotNull AppConfiguration config, @NotNull Continuation<? super Unit> $completion) {
      Object result = this.local.saveAppConfig(config, $completion);
      // A suspended call returns COROUTINE_SUSPENDED and its outcome arrives through $completion.
      // If the local save finishes at once, its return value is dropped and Unit.INSTANCE is returned
      // instead.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   @Nullable
   public Object saveWhatsNewEnabled(boolean enabled, @NotNull Continuation<? super Result<Boolean>> $completion) {
      // The flag is written only to local; remote never receives it.
      return this.local.saveWhatsNewEnabled(enabled, $completion);
   }

   @Override
   @Nullable
   public Object saveWhatsNewDescription(@NotNull AppConfiguration data, @NotNull Continuation<? super Result<String>> $completion) {
      // As with the flag, only the local source gets the description write.
      return this.local.saveWhatsNewDescription(data, $completion);
   }

   @Override
   @Nullable
   public Object submitFeedback(@NotNull FeedbackRequest request, @NotNull Continuation<? super Result<FeedbackResponse>> $completion) {
      // Feedback bypasses local entirely and goes only to the remote source.
      return this.remote.submitFeedback(request, $completion);
   }
}
