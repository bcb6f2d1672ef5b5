/*
 * Provides FeedbackApiService to dependency injection by fetching a Retrofit instance from its
 * provider and delegating to FeedbackModule.
 */
package org.galsavik.meet.feedback.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.feedback.data.source.remote.FeedbackApiService;

import retrofit2.Retrofit;

public final class FeedbackModule_ProvideFeedbackApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public FeedbackModule_ProvideFeedbackApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApiService get() {
    // Queries the Retrofit provider on every call, and each call creates a new service through the
    // module.
    return provideFeedbackApiService(retrofitProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FeedbackModule_ProvideFeedbackApiServiceFactory(retrofitProvider);
  }

  /**
   * Checks the module's result and throws NullPointerException if it is null, so consumers never
   * receive a null service.
   */
  public static FeedbackApiService provideFeedbackApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedbackApiService(retrofit));
  }
}
