/*
 * Supplies WaitingParticipantViewModel instances for dependency injection: get and newInstance
 * each build a fresh view model, while create returns one shared factory object.
 */
package org.galsavik.meet.participants;

import javax.inject.Provider;

public final class WaitingParticipantViewModel_Factory implements Provider {
  @Override
  public WaitingParticipantViewModel get() {
    return newInstance();
  }

  public static WaitingParticipantViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static WaitingParticipantViewModel newInstance() {
    return new WaitingParticipantViewModel();
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, once and only on first access, giving
   * a lazy singleton with no explicit locking.
   */
  public static final class InstanceHolder {
    private static final WaitingParticipantViewModel_Factory INSTANCE = new WaitingParticipantViewModel_Factory();

    public static WaitingParticipantViewModel_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
