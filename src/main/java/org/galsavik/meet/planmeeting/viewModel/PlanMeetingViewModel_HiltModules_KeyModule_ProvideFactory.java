/*
 * Supplies the PlanMeetingViewModel key string through one shared factory object. create() returns
 * the InstanceHolder singleton, and get() and provide() both return KeyModule.provide() after a
 * non-null check.
 */
package org.galsavik.meet.planmeeting.viewModel;

import javax.inject.Provider;

import dagger.hilt.internal.Preconditions;

public final class PlanMeetingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static PlanMeetingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PlanMeetingViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created once, by JVM class initialization, when InstanceHolder is first accessed.
     */
    private static final PlanMeetingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanMeetingViewModel_HiltModules_KeyModule_ProvideFactory();

    public static PlanMeetingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
