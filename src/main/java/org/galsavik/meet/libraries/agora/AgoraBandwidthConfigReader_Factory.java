/*
 * Provider that builds AgoraBandwidthConfigReader from an injected SharedPreferencesManager
 * provider: get resolves the preferences and passes them to newInstance, which calls the
 * constructor.
 */
package org.galsavik.meet.libraries.agora;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class AgoraBandwidthConfigReader_Factory implements Provider {
  private final Provider<SharedPreferencesManager> preferencesProvider;

  public AgoraBandwidthConfigReader_Factory(
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AgoraBandwidthConfigReader get() {
    // Nothing is cached here, so each get builds a new reader; sharing one instance depends on the
    // component that wraps this factory.
    return newInstance(preferencesProvider.get());
  }

  public static AgoraBandwidthConfigReader_Factory create(
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new AgoraBandwidthConfigReader_Factory(preferencesProvider);
  }

  public static AgoraBandwidthConfigReader newInstance(SharedPreferencesManager preferences) {
    return new AgoraBandwidthConfigReader(preferences);
  }
}
