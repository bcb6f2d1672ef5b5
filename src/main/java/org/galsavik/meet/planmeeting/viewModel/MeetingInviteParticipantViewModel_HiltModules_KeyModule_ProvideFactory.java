/*
 * Supplies the MeetingInviteParticipantViewModel key string through one shared factory object.
 * create() hands out the InstanceHolder singleton, and both get() and provide() return
 * KeyModule.provide() after a non-null check.
 */
package org.galsavik.meet.planmeeting.viewModel;

import javax.inject.Provider;

import dagger.hilt.internal.Preconditions;

public final class MeetingInviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MeetingInviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null result; the returned literal
    // is never null, so the value passes through unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MeetingInviteParticipantViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final MeetingInviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeetingInviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MeetingInviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
