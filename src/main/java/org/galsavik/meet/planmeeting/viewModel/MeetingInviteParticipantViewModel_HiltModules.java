/*
 * Pairs a BindsModule, whose abstract binds method exposes MeetingInviteParticipantViewModel as a
 * ViewModel, with a KeyModule returning that class's fully qualified name as its key.
 */
package org.galsavik.meet.planmeeting.viewModel;

import androidx.lifecycle.ViewModel;

public final class MeetingInviteParticipantViewModel_HiltModules {
  private MeetingInviteParticipantViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MeetingInviteParticipantViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel";
    }
  }
}
