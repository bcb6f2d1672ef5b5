/*
 * Declares the registration pieces for PlanMeetingSettingsViewModel: BindsModule's abstract binds
 * maps it to ViewModel, and KeyModule returns the class's fully qualified name, which must track
 * any rename or move.
 */
package org.galsavik.meet.planmeeting.viewModel;

import androidx.lifecycle.ViewModel;

public final class PlanMeetingSettingsViewModel_HiltModules {
  private PlanMeetingSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlanMeetingSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel";
    }
  }
}
