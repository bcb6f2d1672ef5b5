/*
 * Supplies the MeetingInfoViewModel key string through one shared factory object. create() returns
 * the InstanceHolder singleton, and get() and provide() both return KeyModule.provide() after a
 * non-null check.
 */
package org.galsavik.meet.planmeeting.viewModel;

import javax.inject.Provider;

import dagger.hilt.internal.Preconditions;

public final class MeetingInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MeetingInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MeetingInfoViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created once, by JVM class initialization, when InstanceHolder is first accessed through
     * getInstance().
     */
    private static final MeetingInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeetingInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MeetingInfoViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
