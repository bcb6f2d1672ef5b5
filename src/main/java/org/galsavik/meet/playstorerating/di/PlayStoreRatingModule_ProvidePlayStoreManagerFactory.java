/*
 * Yields a PlayStoreReviewManager by resolving a context, a ReviewManager and an activity on each
 * get() and passing them to the module singleton's providePlayStoreManager. Unlike
 * WrapperPlayStoreManager_Factory, which calls the wrapper constructor directly, this path goes
 * through the module and null-checks what it returns.
 */
package org.galsavik.meet.playstorerating.di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

import org.galsavik.meet.playstorerating.data.PlayStoreReviewManager;

import dagger.internal.Preconditions;

public final class PlayStoreRatingModule_ProvidePlayStoreManagerFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public PlayStoreRatingModule_ProvidePlayStoreManagerFactory(
      Provider<Context> applicationContextProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlayStoreReviewManager get() {
    // A fresh set of dependencies and a new manager are obtained on every call; nothing is cached
    // here.
    return providePlayStoreManager(applicationContextProvider.get(), reviewManagerProvider.get(), activityProvider.get());
  }

  public static PlayStoreRatingModule_ProvidePlayStoreManagerFactory create(
      Provider<Context> applicationContextProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new PlayStoreRatingModule_ProvidePlayStoreManagerFactory(applicationContextProvider, reviewManagerProvider, activityProvider);
  }

  public static PlayStoreReviewManager providePlayStoreManager(Context applicationContext,
      ReviewManager reviewManager, AppCompatActivity activity) {
    // Throws if the module returns null, so callers of get() never receive a null manager.
    return Preconditions.checkNotNullFromProvides(PlayStoreRatingModule.INSTANCE.providePlayStoreManager(applicationContext, reviewManager, activity));
  }
}
