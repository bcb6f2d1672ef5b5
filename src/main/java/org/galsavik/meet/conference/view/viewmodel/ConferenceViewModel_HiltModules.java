package org.galsavik.meet.conference.view.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ConferenceViewModel_HiltModules {
  private ConferenceViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding lets ConferenceViewModel be supplied wherever a ViewModel is requested.
     */
    public abstract ViewModel binds(ConferenceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the fully qualified name of ConferenceViewModel.
      return "org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel";
    }
  }
}
