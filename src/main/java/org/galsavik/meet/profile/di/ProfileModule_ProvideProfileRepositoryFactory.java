/*
 * Dagger factory for ProfileRepository. It resolves the local and remote data sources from two
 * providers and passes them to ProfileModule.INSTANCE.provideProfileRepository, building a new
 * DefaultProfileRepository on each get().
 */
package org.galsavik.meet.profile.di;

import javax.inject.Provider;

import org.galsavik.meet.profile.data.repository.ProfileRepository;
import org.galsavik.meet.profile.data.source.ProfileDataSource;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ProvideProfileRepositoryFactory implements Provider {
  // Both providers have the same type, so only the constructor slot decides which is local and
  // which is remote. Passing them the wrong way round still compiles.
  private final Provider<ProfileDataSource> localProvider;

  private final Provider<ProfileDataSource> sourceProvider;

  public ProfileModule_ProvideProfileRepositoryFactory(Provider<ProfileDataSource> localProvider,
      Provider<ProfileDataSource> sourceProvider) {
    this.localProvider = localProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ProfileRepository get() {
    // localProvider fills the module's local parameter and sourceProvider the remote one, matching
    // the constructor order.
    return provideProfileRepository(localProvider.get(), sourceProvider.get());
  }

  public static ProfileModule_ProvideProfileRepositoryFactory create(
      Provider<ProfileDataSource> localProvider, Provider<ProfileDataSource> sourceProvider) {
    return new ProfileModule_ProvideProfileRepositoryFactory(localProvider, sourceProvider);
  }

  public static ProfileRepository provideProfileRepository(ProfileDataSource local,
      ProfileDataSource source) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileRepository(local, source));
  }
}
