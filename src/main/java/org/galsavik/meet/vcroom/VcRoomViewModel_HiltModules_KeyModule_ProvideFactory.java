package org.galsavik.meet.vcroom;

import javax.inject.Provider;

import qc.c_2;

public final class VcRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  /**
   * get() returns the same key string as the static provide().
   */
  @Override
  public String get() {
    return provide();
  }

  /**
   * create() always returns the one shared instance held by InstanceHolder rather than building a
   * new factory.
   */
  public static VcRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = VcRoomViewModel_HiltModules.KeyModule.provide();
    c_2.m(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final VcRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VcRoomViewModel_HiltModules_KeyModule_ProvideFactory();

    public static VcRoomViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
