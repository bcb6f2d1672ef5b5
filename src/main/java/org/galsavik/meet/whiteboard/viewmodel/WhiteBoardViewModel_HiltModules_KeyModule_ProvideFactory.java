/*
 * Exposes the KeyModule string key through one shared provider object: create returns the instance
 * held in InstanceHolder, and get and provide both read KeyModule.provide through a not-null
 * check.
 */
package org.galsavik.meet.whiteboard.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static WhiteBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws on null and otherwise returns its argument; the literal from
    // KeyModule.provide is never null.
    return Preconditions.checkNotNullFromProvides(WhiteBoardViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Made once when InstanceHolder loads, so every create call returns this object.
     */
    private static final WhiteBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhiteBoardViewModel_HiltModules_KeyModule_ProvideFactory();

    public static WhiteBoardViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
