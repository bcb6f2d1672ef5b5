/*
 * Wraps the InviteParticipantViewModel key string in a Provider<String>. get() and the static
 * provide() return the same KeyModule value, and create() returns the single instance held in
 * InstanceHolder rather than a new factory.
 */
package org.galsavik.meet.participants;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Always returns the KeyModule.provide() string, after passing it to
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(InviteParticipantViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final InviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
