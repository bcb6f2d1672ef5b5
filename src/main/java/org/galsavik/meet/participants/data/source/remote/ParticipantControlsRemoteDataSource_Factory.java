/*
 * Builds ParticipantControlsRemoteDataSource for dependency injection from two providers, one for
 * the application Context and one for ParticipantControlsApiService. get() asks both providers for
 * values at call time and passes them to newInstance(). As a result, each call yields a new data
 * source built from whatever the providers return at that moment. create() wraps the providers,
 * and newInstance() builds directly from values already in hand.
 */
package org.galsavik.meet.participants.data.source.remote;

import android.content.Context;

import javax.inject.Provider;

public final class ParticipantControlsRemoteDataSource_Factory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ParticipantControlsApiService> apiProvider;

  /**
   * Only stores the providers; nothing is resolved here, so the bindings behind them may still be
   * unready when the factory is built.
   */
  public ParticipantControlsRemoteDataSource_Factory(
      Provider<Context> applicationContextProvider,
      Provider<ParticipantControlsApiService> apiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ParticipantControlsRemoteDataSource get() {
    // The Context provider is read before the api provider, and both are read on every call rather
    // than once.
    return newInstance(applicationContextProvider.get(), apiProvider.get());
  }

  public static ParticipantControlsRemoteDataSource_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ParticipantControlsApiService> apiProvider) {
    return new ParticipantControlsRemoteDataSource_Factory(applicationContextProvider, apiProvider);
  }

  /**
   * Constructs directly with no provider involved, so callers that already hold both values skip
   * the factory's lookups.
   */
  public static ParticipantControlsRemoteDataSource newInstance(Context applicationContext,
      ParticipantControlsApiService api) {
    return new ParticipantControlsRemoteDataSource(applicationContext, api);
  }
}
