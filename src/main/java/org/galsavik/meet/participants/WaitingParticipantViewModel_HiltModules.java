/*
 * Groups the injection modules for WaitingParticipantViewModel: one binds it to the ViewModel
 * type, the other supplies a string key naming it.
 */
package org.galsavik.meet.participants;

import androidx.lifecycle.ViewModel;

public final class WaitingParticipantViewModel_HiltModules {
  private WaitingParticipantViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WaitingParticipantViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the fully qualified name of WaitingParticipantViewModel.
      return ("org.galsavik.meet.participants.WaitingParticipantViewModel"); 
    }
  }
}
