/*
 * Dagger factory that builds the conference data source from a Context provider and a
 * ConferenceApiService provider, routing through ConferenceModule.INSTANCE. get() and the static
 * method share one path; the static form lets callers supply instances without providers.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.ConferenceDataSource;
import org.galsavik.meet.conference.data.remote.ConferenceApiService;

public final class ConferenceModule_ProvideConferenceRemoteDataSourceFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<ConferenceApiService> apiProvider;

  public ConferenceModule_ProvideConferenceRemoteDataSourceFactory(Provider<Context> contextProvider,
      Provider<ConferenceApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ConferenceDataSource get() {
    // Each call resolves both providers and constructs a new ConferenceRemoteDataSource; no
    // instance is kept by the factory.
    return provideConferenceRemoteDataSource(contextProvider.get(), apiProvider.get());
  }

  public static ConferenceModule_ProvideConferenceRemoteDataSourceFactory create(
      Provider<Context> contextProvider, Provider<ConferenceApiService> apiProvider) {
    return new ConferenceModule_ProvideConferenceRemoteDataSourceFactory(contextProvider, apiProvider);
  }

  public static ConferenceDataSource provideConferenceRemoteDataSource(Context context,
      ConferenceApiService api) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConferenceModule.INSTANCE.provideConferenceRemoteDataSource(context, api));
  }
}
