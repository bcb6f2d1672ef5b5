/*
 * Dagger factory for the local ProfileDataSource. It pulls a SharedPreferencesManager from its
 * provider and passes it to ProfileModule.INSTANCE.provideProfileLocalDataSource. It keeps no
 * result, so each get() builds a new ProfileLocalDataSource.
 */
package org.galsavik.meet.profile.di;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.profile.data.source.ProfileDataSource;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ProvideProfileLocalDataSourceFactory implements Provider {
  private final Provider<SharedPreferencesManager> preferencesProvider;

  public ProfileModule_ProvideProfileLocalDataSourceFactory(
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProfileDataSource get() {
    // The preferences manager is fetched again on each get(), so whether instances share it
    // depends on how that provider is set up.
    return provideProfileLocalDataSource(preferencesProvider.get());
  }

  public static ProfileModule_ProvideProfileLocalDataSourceFactory create(
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new ProfileModule_ProvideProfileLocalDataSourceFactory(preferencesProvider);
  }

  public static ProfileDataSource provideProfileLocalDataSource(
      SharedPreferencesManager preferences) {
    // The static form lets callers build the source without a factory object; a null return from
    // the module throws here.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileLocalDataSource(preferences));
  }
}
