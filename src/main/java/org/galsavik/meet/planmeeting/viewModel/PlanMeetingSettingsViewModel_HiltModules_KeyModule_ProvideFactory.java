/*
 * Supplies the PlanMeetingSettingsViewModel key string through one shared factory object. create()
 * returns the InstanceHolder singleton, and get() and provide() both return KeyModule.provide()
 * after a non-null check.
 */
package org.galsavik.meet.planmeeting.viewModel;

import javax.inject.Provider;

import dagger.hilt.internal.Preconditions;

public final class PlanMeetingSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static PlanMeetingSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Repeated calls return one identical object rather than new factories.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PlanMeetingSettingsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final PlanMeetingSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanMeetingSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static PlanMeetingSettingsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
