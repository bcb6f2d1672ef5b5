/*
 * Pairs a BindsModule, which declares InviteParticipantViewModel as a ViewModel binding, with a
 * KeyModule whose provide() returns the view model's fully qualified class name as a key.
 */
package org.galsavik.meet.participants;

import androidx.lifecycle.ViewModel;

public final class InviteParticipantViewModel_HiltModules {
  private InviteParticipantViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InviteParticipantViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.participants.InviteParticipantViewModel";
    }
  }
}
