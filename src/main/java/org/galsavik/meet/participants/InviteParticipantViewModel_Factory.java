/*
 * Supplies InviteParticipantViewModel instances, which take no dependencies. create() returns the
 * one factory kept in InstanceHolder, and every get() call goes through newInstance to construct a
 * new view model, so callers sharing the factory never share a view model.
 */
package org.galsavik.meet.participants;

import javax.inject.Provider;

public final class InviteParticipantViewModel_Factory implements Provider<InviteParticipantViewModel> {
  @Override
  public InviteParticipantViewModel get() {
    return newInstance();
  }

  public static InviteParticipantViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InviteParticipantViewModel newInstance() {
    return new InviteParticipantViewModel();
  }

  public static final class InstanceHolder {
    private static final InviteParticipantViewModel_Factory INSTANCE = new InviteParticipantViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
