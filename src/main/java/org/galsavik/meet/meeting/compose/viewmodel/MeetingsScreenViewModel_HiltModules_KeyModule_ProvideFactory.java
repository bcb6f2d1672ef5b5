/*
 * Supplies the MeetingsScreenViewModel key string as a Provider. get and provide both return
 * KeyModule.provide() after a non-null check, and create hands out one shared factory instance.
 */
package org.galsavik.meet.meeting.compose.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetingsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MeetingsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Passes the key through Preconditions.checkNotNullFromProvides and returns that same string
   * object.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeetingsScreenViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialised, so every create() call returns this
     * same object.
     */
    private static final MeetingsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeetingsScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MeetingsScreenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
