/*
 * Supplies the LiveStreamViewModel key string through one shared provider object; provide reads
 * KeyModule.provide and passes it through Dagger's checkNotNullFromProvides, which fails at once
 * if the module returns null.
 */
package org.galsavik.meet.settings.viewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LiveStreamViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single factory instance returned by create, built when this holder class is first
   * initialized.
   */
  public static final class InstanceHolder {
    private static final LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory();

    public static LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
