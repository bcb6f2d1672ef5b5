/*
 * Dagger factory that builds a ParticipantRepository by taking a ParticipantDataSource from its
 * provider and handing it to ParticipantModule, whose result is null-checked before it is
 * returned.
 */
package org.galsavik.meet.participants.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.participants.data.repository.ParticipantRepository;
import org.galsavik.meet.participants.data.source.ParticipantDataSource;

public final class ParticipantModule_ProvideParticipantRepositoryFactory implements javax.inject.Provider<ParticipantRepository> {
  private final Provider<ParticipantDataSource> remoteProvider;

  public ParticipantModule_ProvideParticipantRepositoryFactory(
      Provider<ParticipantDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ParticipantRepository get() {
    return provideParticipantRepository(remoteProvider.get());
  }

  public static ParticipantModule_ProvideParticipantRepositoryFactory create(
      Provider<ParticipantDataSource> remoteProvider) {
    return new ParticipantModule_ProvideParticipantRepositoryFactory(remoteProvider);
  }

  public static ParticipantRepository provideParticipantRepository(ParticipantDataSource remote) {
    return Preconditions.checkNotNullFromProvides(ParticipantModule.INSTANCE.provideParticipantRepository(remote));
  }
}
