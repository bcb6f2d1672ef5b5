/*
 * Hilt module holders for MeetingsViewModel: an abstract binding that exposes it as a ViewModel,
 * and a key returning its full class name.
 */
package org.galsavik.meet.meeting.viewmodels;

import androidx.lifecycle.ViewModel;

public final class MeetingsViewModel_HiltModules {
  private MeetingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MeetingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.meeting.viewmodels.MeetingsViewModel";
    }
  }
}
