/*
 * Dagger factory that builds a ParticipantControlsRemoteDataSource from a provided Context and
 * ParticipantControlsApiService by going through ParticipantModule. get() pulls both dependencies
 * from their providers on every call and passes them to the static provide method, so each call
 * yields a new data source.
 */
package org.galsavik.meet.participants.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.participants.data.source.remote.ParticipantControlsApiService;
import org.galsavik.meet.participants.data.source.remote.ParticipantControlsRemoteDataSource;

public final class ParticipantModule_ProvideControlRemoteParticipantDataSourceFactory implements javax.inject.Provider<ParticipantControlsRemoteDataSource> {
  /**
   * Held as providers and resolved only inside get(), so building the factory does not build its
   * dependencies.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ParticipantControlsApiService> apiProvider;

  public ParticipantModule_ProvideControlRemoteParticipantDataSourceFactory(
      Provider<Context> applicationContextProvider,
      Provider<ParticipantControlsApiService> apiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * The Context is taken from its provider before the API service, because Java evaluates
   * arguments left to right.
   */
  @Override
  public ParticipantControlsRemoteDataSource get() {
    return provideControlRemoteParticipantDataSource(applicationContextProvider.get(), apiProvider.get());
  }

  /**
   * Wraps the constructor and adds no other logic.
   */
  public static ParticipantModule_ProvideControlRemoteParticipantDataSourceFactory create(
      Provider<Context> applicationContextProvider,
      Provider<ParticipantControlsApiService> apiProvider) {
    return new ParticipantModule_ProvideControlRemoteParticipantDataSourceFactory(applicationContextProvider, apiProvider);
  }

  public static ParticipantControlsRemoteDataSource provideControlRemoteParticipantDataSource(
      Context applicationContext, ParticipantControlsApiService api) {
    // Delegates to ParticipantModule.INSTANCE so the concrete type is chosen in one place.
    // The result goes through Preconditions.checkNotNullFromProvides between construction and
    // return.
    return Preconditions.checkNotNullFromProvides(ParticipantModule.INSTANCE.provideControlRemoteParticipantDataSource(applicationContext, api));
  }
}
