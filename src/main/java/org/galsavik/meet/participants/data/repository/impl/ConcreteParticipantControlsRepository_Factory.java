/*
 * Builds ConcreteParticipantControlsRepository for the injector: each get call pulls a data source
 * from the stored Provider and wraps it in a new repository, while newInstance lets callers supply
 * the data source directly.
 */
package org.galsavik.meet.participants.data.repository.impl;

import javax.inject.Provider;

import org.galsavik.meet.participants.data.source.remote.ParticipantControlsRemoteDataSource;

public final class ConcreteParticipantControlsRepository_Factory implements Provider {
  private final Provider<ParticipantControlsRemoteDataSource> remoteProvider;

  public ConcreteParticipantControlsRepository_Factory(
      Provider<ParticipantControlsRemoteDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ConcreteParticipantControlsRepository get() {
    // Calls remoteProvider.get on every request, so whether repositories share one data source
    // depends on how that provider is scoped.
    return newInstance(remoteProvider.get());
  }

  public static ConcreteParticipantControlsRepository_Factory create(
      Provider<ParticipantControlsRemoteDataSource> remoteProvider) {
    // Makes a new factory on each call, since each one holds its own provider.
    return new ConcreteParticipantControlsRepository_Factory(remoteProvider);
  }

  public static ConcreteParticipantControlsRepository newInstance(
      ParticipantControlsRemoteDataSource remote) {
    return new ConcreteParticipantControlsRepository(remote);
  }
}
