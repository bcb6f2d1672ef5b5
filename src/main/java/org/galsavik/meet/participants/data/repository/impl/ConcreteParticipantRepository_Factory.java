/*
 * Creates ConcreteParticipantRepository instances for the injector from a stored
 * ParticipantDataSource provider; get asks that provider for a data source on each call.
 */
package org.galsavik.meet.participants.data.repository.impl;

import javax.inject.Provider;

import org.galsavik.meet.participants.data.source.ParticipantDataSource;

public final class ConcreteParticipantRepository_Factory implements Provider {
  private final Provider<ParticipantDataSource> remoteProvider;

  public ConcreteParticipantRepository_Factory(
      Provider<ParticipantDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ConcreteParticipantRepository get() {
    // Builds a new repository on each get call; any sharing comes from how the injector scopes
    // this binding.
    return newInstance(remoteProvider.get());
  }

  public static ConcreteParticipantRepository_Factory create(
      Provider<ParticipantDataSource> remoteProvider) {
    return new ConcreteParticipantRepository_Factory(remoteProvider);
  }

  /**
   * Builds a repository from whatever data source is passed, with no qualifier applied, so the
   * caller chooses the implementation.
   */
  public static ConcreteParticipantRepository newInstance(ParticipantDataSource remote) {
    return new ConcreteParticipantRepository(remote);
  }
}
