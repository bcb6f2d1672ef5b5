/*
 * Dagger factory for ParticipantControlsApiService: it keeps a Retrofit provider, and each get()
 * passes the current Retrofit to ConferenceModule.INSTANCE, whose retrofit.create builds a new
 * proxy for the interface.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.participants.data.source.remote.ParticipantControlsApiService;

import retrofit2.Retrofit;

public final class ConferenceModule_ProvideParticipantControlApiServiceFactory implements Provider {
  /**
   * The only dependency; the module method expects the Retrofit bound under the Default qualifier.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ConferenceModule_ProvideParticipantControlApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParticipantControlsApiService get() {
    return provideParticipantControlApiService(retrofitProvider.get());
  }

  public static ConferenceModule_ProvideParticipantControlApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ConferenceModule_ProvideParticipantControlApiServiceFactory(retrofitProvider);
  }

  public static ParticipantControlsApiService provideParticipantControlApiService(
      Retrofit retrofit) {
    // A null proxy would be turned into a NullPointerException here, so injection sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(ConferenceModule.INSTANCE.provideParticipantControlApiService(retrofit));
  }
}
