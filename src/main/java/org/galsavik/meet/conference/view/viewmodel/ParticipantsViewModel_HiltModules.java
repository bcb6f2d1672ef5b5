package org.galsavik.meet.conference.view.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ParticipantsViewModel_HiltModules {
  private ParticipantsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding lets ParticipantsViewModel be supplied wherever a ViewModel is requested.
     */
    public abstract ViewModel binds(ParticipantsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the fully qualified name of ParticipantsViewModel.
      return "org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel";
    }
  }
}
