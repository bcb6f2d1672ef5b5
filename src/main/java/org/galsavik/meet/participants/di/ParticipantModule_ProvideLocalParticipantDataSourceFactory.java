/*
 * Stateless Dagger factory for the @Local participant data source: get() and the static method
 * both delegate to ParticipantModule, and create() hands out one shared factory object.
 */
package org.galsavik.meet.participants.di;

import dagger.internal.Preconditions;

import org.galsavik.meet.participants.data.source.ParticipantDataSource;

public final class ParticipantModule_ProvideLocalParticipantDataSourceFactory implements javax.inject.Provider<ParticipantDataSource> {
  @Override
  public ParticipantDataSource get() {
    return provideLocalParticipantDataSource();
  }

  public static ParticipantModule_ProvideLocalParticipantDataSourceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ParticipantDataSource provideLocalParticipantDataSource() {
    return Preconditions.checkNotNullFromProvides(ParticipantModule.INSTANCE.provideLocalParticipantDataSource());
  }

  /**
   * Holder-class idiom: INSTANCE is created when this nested class is first initialized, which
   * happens on the first getInstance() call, so create() returns the same object every time.
   */
  public static final class InstanceHolder {
    private static final ParticipantModule_ProvideLocalParticipantDataSourceFactory INSTANCE = new ParticipantModule_ProvideLocalParticipantDataSourceFactory();

    public static ParticipantModule_ProvideLocalParticipantDataSourceFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
