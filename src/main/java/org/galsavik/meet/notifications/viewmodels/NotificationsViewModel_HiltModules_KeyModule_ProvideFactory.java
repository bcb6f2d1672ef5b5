/*
 * Exposes KeyModule's class-name string as a Provider<String>, with get() and the static provide()
 * returning the same value. create() hands back the one shared instance held in InstanceHolder,
 * which the JVM builds the first time that holder class is initialized.
 */
package org.galsavik.meet.notifications.viewmodels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The value returned is always the string from KeyModule.provide(); it is passed to
    // Preconditions.checkNotNullFromProvides first.
    return Preconditions.checkNotNullFromProvides(NotificationsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
