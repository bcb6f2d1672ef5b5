/*
 * Dagger factory that builds a ParticipantControlsRepository by pulling a controls remote data
 * source from its provider and passing it to ParticipantModule. Callers that already hold a data
 * source can use the static method to build the repository without a provider.
 */
package org.galsavik.meet.participants.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.participants.data.repository.ParticipantControlsRepository;
import org.galsavik.meet.participants.data.source.remote.ParticipantControlsRemoteDataSource;

public final class ParticipantModule_ProvideParticipantControlRepositoryFactory implements javax.inject.Provider<ParticipantControlsRepository> {
  private final Provider<ParticipantControlsRemoteDataSource> remoteProvider;

  public ParticipantModule_ProvideParticipantControlRepositoryFactory(
      Provider<ParticipantControlsRemoteDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  /**
   * Each call resolves remoteProvider again, so whether the repository shares a data source with
   * earlier calls depends on how that provider is scoped.
   */
  @Override
  public ParticipantControlsRepository get() {
    return provideParticipantControlRepository(remoteProvider.get());
  }

  public static ParticipantModule_ProvideParticipantControlRepositoryFactory create(
      Provider<ParticipantControlsRemoteDataSource> remoteProvider) {
    return new ParticipantModule_ProvideParticipantControlRepositoryFactory(remoteProvider);
  }

  public static ParticipantControlsRepository provideParticipantControlRepository(
      ParticipantControlsRemoteDataSource remote) {
    return Preconditions.checkNotNullFromProvides(ParticipantModule.INSTANCE.provideParticipantControlRepository(remote));
  }
}
