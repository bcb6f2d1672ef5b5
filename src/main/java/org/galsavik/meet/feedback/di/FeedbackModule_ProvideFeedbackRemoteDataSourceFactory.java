/*
 * Supplies the FeedbackDataSource binding. It resolves an application context and a
 * FeedbackApiService from two providers and passes them to FeedbackModule, which builds a
 * FeedbackRemoteDataSource.
 */
package org.galsavik.meet.feedback.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.feedback.data.source.FeedbackDataSource;
import org.galsavik.meet.feedback.data.source.remote.FeedbackApiService;

public final class FeedbackModule_ProvideFeedbackRemoteDataSourceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<FeedbackApiService> apiProvider;

  public FeedbackModule_ProvideFeedbackRemoteDataSourceFactory(
      Provider<Context> applicationContextProvider, Provider<FeedbackApiService> apiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackDataSource get() {
    // Each call fetches both dependencies again, context first and then the API, and yields a new
    // data source.
    return provideFeedbackRemoteDataSource(applicationContextProvider.get(), apiProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackRemoteDataSourceFactory create(
      Provider<Context> applicationContextProvider, Provider<FeedbackApiService> apiProvider) {
    return new FeedbackModule_ProvideFeedbackRemoteDataSourceFactory(applicationContextProvider, apiProvider);
  }

  /**
   * Static entry point for callers that already hold both values. The module's result is
   * null-checked before it is returned.
   */
  public static FeedbackDataSource provideFeedbackRemoteDataSource(Context applicationContext,
      FeedbackApiService api) {
    return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedbackRemoteDataSource(applicationContext, api));
  }
}
