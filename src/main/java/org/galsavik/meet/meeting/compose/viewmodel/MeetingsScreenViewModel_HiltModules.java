/*
 * Holds the two pieces that register MeetingsScreenViewModel: BindsModule declares it as a
 * ViewModel binding, and KeyModule supplies its fully qualified class name as the key.
 */
package org.galsavik.meet.meeting.compose.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MeetingsScreenViewModel_HiltModules {
  private MeetingsScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MeetingsScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel";
    }
  }
}
