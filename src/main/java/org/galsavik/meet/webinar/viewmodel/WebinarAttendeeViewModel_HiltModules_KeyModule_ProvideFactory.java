/*
 * Provides the WebinarAttendeeViewModel key string, taken from
 * WebinarAttendeeViewModel_HiltModules.KeyModule, through get or the static provide. create
 * returns the same InstanceHolder instance on every call.
 */
package org.galsavik.meet.webinar.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Supplies the WebinarAttendeeViewModel key. It holds no state, so one shared instance serves every
 * caller.
 */
public final class WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // A null from the key method makes checkNotNullFromProvides throw here, so get and provide
    // never hand out null.
    return Preconditions.checkNotNullFromProvides(WebinarAttendeeViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created only when InstanceHolder is first touched, on the first create call, and then
     * reused.
     */
    private static final WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory();

    public static WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
