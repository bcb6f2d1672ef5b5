/*
 * Dagger factory that builds the @Remote ParticipantDataSource from a Context and a
 * ParticipantApiService. get() resolves both providers on each call and forwards them through the
 * static method to ParticipantModule, which constructs a new ParticipantRemoteDataSource each
 * time.
 */
package org.galsavik.meet.participants.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.participants.data.source.ParticipantDataSource;
import org.galsavik.meet.participants.data.source.remote.ParticipantApiService;

public final class ParticipantModule_ProvideRemoteParticipantDataSourceFactory implements javax.inject.Provider<ParticipantDataSource> {
  /**
   * Both fields stay unresolved providers until get() runs, so creating the factory does not
   * trigger creation of the Context or the API service.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ParticipantApiService> apiProvider;

  public ParticipantModule_ProvideRemoteParticipantDataSourceFactory(
      Provider<Context> applicationContextProvider, Provider<ParticipantApiService> apiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ParticipantDataSource get() {
    return provideRemoteParticipantDataSource(applicationContextProvider.get(), apiProvider.get());
  }

  /**
   * Adds nothing beyond the constructor; either one can be used to wire the factory.
   */
  public static ParticipantModule_ProvideRemoteParticipantDataSourceFactory create(
      Provider<Context> applicationContextProvider, Provider<ParticipantApiService> apiProvider) {
    return new ParticipantModule_ProvideRemoteParticipantDataSourceFactory(applicationContextProvider, apiProvider);
  }

  public static ParticipantDataSource provideRemoteParticipantDataSource(
      Context applicationContext, ParticipantApiService api) {
    // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(ParticipantModule.INSTANCE.provideRemoteParticipantDataSource(applicationContext, api));
  }
}
