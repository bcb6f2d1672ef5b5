/*
 * Dagger factory for ParticipantApiService, built from the default Retrofit through
 * ConferenceModule.INSTANCE; get() resolves Retrofit on each call and returns a new proxy,
 * null-checked by checkNotNullFromProvides.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.participants.data.source.remote.ParticipantApiService;

import retrofit2.Retrofit;

public final class ConferenceModule_ProvideParticipantApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public ConferenceModule_ProvideParticipantApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParticipantApiService get() {
    return provideParticipantApiService(retrofitProvider.get());
  }

  public static ConferenceModule_ProvideParticipantApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ConferenceModule_ProvideParticipantApiServiceFactory(retrofitProvider);
  }

  public static ParticipantApiService provideParticipantApiService(Retrofit retrofit) {
    // The static method is the shared path for get() and for callers that already hold a Retrofit
    // instance.
    return Preconditions.checkNotNullFromProvides(ConferenceModule.INSTANCE.provideParticipantApiService(retrofit));
  }
}
