/*
 * Builds ParticipantRemoteDataSource for dependency injection from a provider of the application
 * Context and a provider of ParticipantApiService. The providers are stored at construction and
 * resolved only inside get(), which hands both values to newInstance(). Each get() therefore
 * produces a new data source, and nothing is cached between calls. create() is a static route to
 * the same constructor.
 */
package org.galsavik.meet.participants.data.source.remote;

import android.content.Context;

import javax.inject.Provider;

public final class ParticipantRemoteDataSource_Factory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ParticipantApiService> apiProvider;

  /**
   * Holds the providers without calling them, which defers resolving Context and the api service
   * until a data source is requested.
   */
  public ParticipantRemoteDataSource_Factory(Provider<Context> applicationContextProvider,
      Provider<ParticipantApiService> apiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ParticipantRemoteDataSource get() {
    // Resolves the Context first and then the api service, building a new data source from both on
    // each call.
    return newInstance(applicationContextProvider.get(), apiProvider.get());
  }

  public static ParticipantRemoteDataSource_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ParticipantApiService> apiProvider) {
    return new ParticipantRemoteDataSource_Factory(applicationContextProvider, apiProvider);
  }

  public static ParticipantRemoteDataSource newInstance(Context applicationContext,
      ParticipantApiService api) {
    return new ParticipantRemoteDataSource(applicationContext, api);
  }
}
