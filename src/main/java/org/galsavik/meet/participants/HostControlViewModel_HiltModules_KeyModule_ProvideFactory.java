/*
 * Exposes the HostControlViewModel key string from KeyModule as a Provider<String>, with get()
 * delegating to the static provide(). create() always returns the single instance in
 * InstanceHolder, which the JVM creates when that nested class is first initialized.
 */
package org.galsavik.meet.participants;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HostControlViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HostControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Always the string from KeyModule.provide(); it is passed to
    // Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(HostControlViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final HostControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HostControlViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
