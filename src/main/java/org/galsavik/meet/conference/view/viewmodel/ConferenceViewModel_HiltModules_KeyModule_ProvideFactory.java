/*
 * Serves the ConferenceViewModel key string to the Dagger graph as a Provider<String>, read from
 * ConferenceViewModel_HiltModules.KeyModule and checked for null on every call.
 */
package org.galsavik.meet.conference.view.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state. A single shared instance serves every caller, and get and provide return the
 * same key.
 */
public final class ConferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConferenceViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which the JVM does at most once, so every
     * create call returns this object without locking.
     */
    private static final ConferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConferenceViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ConferenceViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
