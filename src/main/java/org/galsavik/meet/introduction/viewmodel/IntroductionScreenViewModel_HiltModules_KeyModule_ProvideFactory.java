/*
 * Exposes the ViewModel's map key as a shared Provider of String, delegating to KeyModule.provide
 * on each request.
 */
package org.galsavik.meet.introduction.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntroductionScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntroductionScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when the holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(IntroductionScreenViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final IntroductionScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroductionScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
