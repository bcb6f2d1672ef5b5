/*
 * Exposes the WaitingParticipantViewModel key string through a Provider: get and the static
 * provide both delegate to KeyModule.provide, and create hands out one shared factory instance.
 */
package org.galsavik.meet.participants;

import javax.inject.Provider;

public final class WaitingParticipantViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static WaitingParticipantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return WaitingParticipantViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when getInstance first runs; JVM class initialization ensures only one is
   * ever made, with no explicit locking.
   */
  public static final class InstanceHolder {
    private static final WaitingParticipantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaitingParticipantViewModel_HiltModules_KeyModule_ProvideFactory();

    public static WaitingParticipantViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
