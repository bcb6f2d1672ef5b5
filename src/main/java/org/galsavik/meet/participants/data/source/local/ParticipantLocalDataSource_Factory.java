/*
 * Supplies ParticipantLocalDataSource to dependency injection. One shared factory lives in
 * InstanceHolder and is created when the JVM first initializes that holder class. In contrast,
 * get() and newInstance() build a fresh data source on every call, so no data source is cached.
 */
package org.galsavik.meet.participants.data.source.local;

import javax.inject.Provider;

public final class ParticipantLocalDataSource_Factory implements Provider {
  public static ParticipantLocalDataSource_Factory create() {
    return ParticipantLocalDataSource_Factory.InstanceHolder.getInstance();
  }

  public static ParticipantLocalDataSource newInstance() {
    return new ParticipantLocalDataSource();
  }

  @Override
  public ParticipantLocalDataSource get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final ParticipantLocalDataSource_Factory INSTANCE = new ParticipantLocalDataSource_Factory();

    public static ParticipantLocalDataSource_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
