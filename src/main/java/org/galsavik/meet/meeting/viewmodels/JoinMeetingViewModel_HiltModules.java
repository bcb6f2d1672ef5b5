/*
 * Hilt module holders for JoinMeetingViewModel: an abstract binding that exposes it as a
 * ViewModel, and a key returning its full class name.
 */
package org.galsavik.meet.meeting.viewmodels;

import androidx.lifecycle.ViewModel;

public final class JoinMeetingViewModel_HiltModules {
  private JoinMeetingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(JoinMeetingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel";
    }
  }
}
