/*
 * Supplies ConferenceRemoteDataSource objects: both stored providers are read on each get(), so
 * each call builds a new data source from whatever Context and ConferenceApiService those
 * providers return at that moment.
 */
package org.galsavik.meet.conference.data.remote;

import android.content.Context;

import javax.inject.Provider;

public final class ConferenceRemoteDataSource_Factory implements Provider<ConferenceRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ConferenceApiService> apiServiceProvider;

  public ConferenceRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<ConferenceApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConferenceRemoteDataSource get() {
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }

  /**
   * create only stores the providers, and no Context or service is fetched until get() runs.
   */
  public static ConferenceRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<ConferenceApiService> apiServiceProvider) {
    return new ConferenceRemoteDataSource_Factory(contextProvider, apiServiceProvider);
  }

  /**
   * Builds the data source straight from ready values, skipping the providers.
   */
  public static ConferenceRemoteDataSource newInstance(Context context,
      ConferenceApiService apiService) {
    return new ConferenceRemoteDataSource(context, apiService);
  }
}
