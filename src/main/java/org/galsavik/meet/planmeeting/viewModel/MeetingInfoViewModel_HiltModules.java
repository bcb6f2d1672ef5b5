/*
 * Holds the two module halves that register MeetingInfoViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule supplies its fully qualified class name as a string key.
 */
package org.galsavik.meet.planmeeting.viewModel;

import androidx.lifecycle.ViewModel;

public final class MeetingInfoViewModel_HiltModules {
  private MeetingInfoViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MeetingInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel";
    }
  }
}
