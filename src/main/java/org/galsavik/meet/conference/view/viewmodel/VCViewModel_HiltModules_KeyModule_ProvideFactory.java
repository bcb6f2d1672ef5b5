/*
 * Serves the VCViewModel key string to the Dagger graph as a Provider<String>, read from
 * VCViewModel_HiltModules.KeyModule. The single instance lives in the nested holder.
 */
package org.galsavik.meet.conference.view.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state. A single shared instance serves every caller, and get and provide return the
 * same key.
 */
public final class VCViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VCViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule returns null; otherwise the key is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(VCViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final VCViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VCViewModel_HiltModules_KeyModule_ProvideFactory();

    public static VCViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
