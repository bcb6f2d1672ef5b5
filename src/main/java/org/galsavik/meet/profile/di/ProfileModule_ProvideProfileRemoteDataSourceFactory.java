/*
 * Dagger factory for the remote ProfileDataSource. It resolves an application Context and a
 * ProfileApiService from two providers and hands both to
 * ProfileModule.INSTANCE.provideProfileRemoteDataSource. Nothing is cached, so every get()
 * resolves both inputs again and builds a new ProfileRemoteDataSource.
 */
package org.galsavik.meet.profile.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.profile.data.source.ProfileDataSource;
import org.galsavik.meet.profile.data.source.remote.ProfileApiService;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ProvideProfileRemoteDataSourceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ProfileApiService> profileApiServiceProvider;

  public ProfileModule_ProvideProfileRemoteDataSourceFactory(
      Provider<Context> applicationContextProvider,
      Provider<ProfileApiService> profileApiServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.profileApiServiceProvider = profileApiServiceProvider;
  }

  @Override
  public ProfileDataSource get() {
    // The arguments follow the module's order, context first and then the API service, and each is
    // resolved at call time.
    return provideProfileRemoteDataSource(applicationContextProvider.get(), profileApiServiceProvider.get());
  }

  public static ProfileModule_ProvideProfileRemoteDataSourceFactory create(
      Provider<Context> applicationContextProvider,
      Provider<ProfileApiService> profileApiServiceProvider) {
    // create only stores the providers; nothing is resolved until get() runs.
    return new ProfileModule_ProvideProfileRemoteDataSourceFactory(applicationContextProvider, profileApiServiceProvider);
  }

  public static ProfileDataSource provideProfileRemoteDataSource(Context applicationContext,
      ProfileApiService profileApiService) {
    // checkNotNullFromProvides turns a null module result into an exception instead of passing it
    // on.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileRemoteDataSource(applicationContext, profileApiService));
  }
}
