/*
 * Dagger factory for ProfileApiService. It takes a Retrofit from its provider and passes it to
 * ProfileModule.INSTANCE. It holds no instance, so each get() builds a new service proxy.
 */
package org.galsavik.meet.profile.di;

import javax.inject.Provider;

import org.galsavik.meet.profile.data.source.remote.ProfileApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ProvideProfileApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_ProvideProfileApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiService get() {
    return provideProfileApiService(retrofitProvider.get());
  }

  public static ProfileModule_ProvideProfileApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_ProvideProfileApiServiceFactory(retrofitProvider);
  }

  public static ProfileApiService provideProfileApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null service.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileApiService(retrofit));
  }
}
