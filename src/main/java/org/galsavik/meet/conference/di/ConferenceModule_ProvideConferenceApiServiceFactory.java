/*
 * Dagger factory for the conference API service: each get() fetches Retrofit from its provider and
 * delegates to the static method, which calls ConferenceModule.INSTANCE and null-checks the
 * result.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.remote.ConferenceApiService;

import retrofit2.Retrofit;

public final class ConferenceModule_ProvideConferenceApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public ConferenceModule_ProvideConferenceApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConferenceApiService get() {
    return provideConferenceApiService(retrofitProvider.get());
  }

  public static ConferenceModule_ProvideConferenceApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ConferenceModule_ProvideConferenceApiServiceFactory(retrofitProvider);
  }

  public static ConferenceApiService provideConferenceApiService(Retrofit retrofit) {
    // The factory caches nothing, so every call runs retrofit.create again and returns a new
    // proxy.
    return Preconditions.checkNotNullFromProvides(ConferenceModule.INSTANCE.provideConferenceApiService(retrofit));
  }
}
