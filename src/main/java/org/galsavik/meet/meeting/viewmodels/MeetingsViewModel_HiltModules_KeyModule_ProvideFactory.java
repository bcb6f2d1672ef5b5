/*
 * Serves the string key that names MeetingsViewModel. Both get and the static provide return
 * KeyModule.provide()'s value, so each path yields the same key.
 */
package org.galsavik.meet.meeting.viewmodels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MeetingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // create never allocates; every caller gets the single instance kept in InstanceHolder.
    return InstanceHolder.instance();
  }

  public static String provide() {
    // The key goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(MeetingsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized; the JVM makes that class
     * initialization thread-safe.
     */
    private static final MeetingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeetingsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MeetingsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
