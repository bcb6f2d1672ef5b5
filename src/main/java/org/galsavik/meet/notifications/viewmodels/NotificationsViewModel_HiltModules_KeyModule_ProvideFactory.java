package org.galsavik.meet.notifications.viewmodels;

import javax.inject.Provider;

import qc.c_2;

/**
 * Stateless provider of the view model key. Every create() call returns the same single instance.
 */
public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The value returned is always the string from KeyModule.provide(); it is passed to c_2.m
    // first.
    String key = NotificationsViewModel_HiltModules.KeyModule.provide();
    c_2.m(key);
    return key;
  }

  /**
   * INSTANCE is built the first time create() runs, and class initialization makes sure it is
   * built only once.
   */
  public static final class InstanceHolder {
    private static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
