/*
 * Supplies the WebinarAttendeeViewModel key string through one shared provider instance. provide
 * forwards to KeyModule.provide and throws if that returns null.
 */
package org.galsavik.meet.webinar.ui.screen;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on the first create call, so the single instance is built lazily,
    // and JVM class initialization keeps that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebinarAttendeeViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
