/*
 * Exposes the view model key string through the Provider interface by delegating to
 * KeyModule.provide and checking that the result is non-null. create always hands back one shared
 * instance from the nested holder class, whose static field is built when that holder is first
 * used.
 */
package org.galsavik.meet.vcroom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VcRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static VcRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; otherwise the string passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(VcRoomViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final VcRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VcRoomViewModel_HiltModules_KeyModule_ProvideFactory();

    public static VcRoomViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
