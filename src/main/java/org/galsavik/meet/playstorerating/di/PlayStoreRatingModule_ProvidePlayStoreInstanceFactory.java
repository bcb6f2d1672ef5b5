/*
 * Provides a ReviewManager: each get() pulls a context from its provider, routes it through the
 * module singleton, and null-checks the result before handing it out.
 */
package org.galsavik.meet.playstorerating.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlayStoreRatingModule_ProvidePlayStoreInstanceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  public PlayStoreRatingModule_ProvidePlayStoreInstanceFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ReviewManager get() {
    return providePlayStoreInstance(applicationContextProvider.get());
  }

  public static PlayStoreRatingModule_ProvidePlayStoreInstanceFactory create(
      Provider<Context> applicationContextProvider) {
    return new PlayStoreRatingModule_ProvidePlayStoreInstanceFactory(applicationContextProvider);
  }

  public static ReviewManager providePlayStoreInstance(Context applicationContext) {
    // checkNotNullFromProvides throws rather than letting a null ReviewManager reach injection,
    // because the module method is declared @NotNull.
    return Preconditions.checkNotNullFromProvides(PlayStoreRatingModule.INSTANCE.providePlayStoreInstance(applicationContext));
  }
}
