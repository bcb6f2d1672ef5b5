package org.galsavik.meet.meeting.compose.viewmodel;

import javax.inject.Provider;

import qc.c_2;

public final class MonthYearViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MonthYearViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Passes the key through c_2.m and returns that same string object.
   */
  public static String provide() {
    String key = MonthYearViewModel_HiltModules.KeyModule.provide();
    c_2.m(key);
    return key;
  }

  /**
   * Lazy holder: the single factory is built once, on the first create() call.
   */
  public static final class InstanceHolder {
    private static final MonthYearViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthYearViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MonthYearViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
