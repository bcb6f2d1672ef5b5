/*
 * Returns the UpcomingWebinarViewModel key string, read from
 * UpcomingWebinarViewModel_HiltModules.KeyModule, either from get on an instance or from the
 * static provide. create always hands out the single instance held by InstanceHolder.
 */
package org.galsavik.meet.webinar.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Supplies the UpcomingWebinarViewModel key. It holds no state, so one shared instance serves every
 * caller.
 */
public final class UpcomingWebinarViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static UpcomingWebinarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of returning null if the key method yields null, so
    // callers can rely on a non-null key.
    return Preconditions.checkNotNullFromProvides(UpcomingWebinarViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built lazily when InstanceHolder is first loaded, which the first create call triggers.
     */
    private static final UpcomingWebinarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpcomingWebinarViewModel_HiltModules_KeyModule_ProvideFactory();

    public static UpcomingWebinarViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
