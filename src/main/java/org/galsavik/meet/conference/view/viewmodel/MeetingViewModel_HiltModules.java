package org.galsavik.meet.conference.view.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MeetingViewModel_HiltModules {
  private MeetingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding lets MeetingViewModel be supplied wherever a ViewModel is requested.
     */
    public abstract ViewModel binds(MeetingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the fully qualified name of MeetingViewModel.
      return "org.galsavik.meet.conference.view.viewmodel.MeetingViewModel";
    }
  }
}
