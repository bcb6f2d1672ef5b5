/*
 * Supplies DefaultSharedPreferencesManager objects through the javax.inject Provider interface:
 * create wraps a Preferences provider, and get() asks that provider for a value and passes it to
 * newInstance.
 */
package org.galsavik.meet.network.sharedpreferences.data;

import javax.inject.Provider;

import org.galsavik.meet.libraries.preferences.Preferences;

public final class DefaultSharedPreferencesManager_Factory implements Provider<DefaultSharedPreferencesManager> {
  private final Provider<Preferences> preferencesProvider;

  public DefaultSharedPreferencesManager_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DefaultSharedPreferencesManager get() {
    // Nothing is cached here, so every get() call asks the provider again and builds a new
    // manager.
    return newInstance(preferencesProvider.get());
  }

  public static DefaultSharedPreferencesManager_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new DefaultSharedPreferencesManager_Factory(preferencesProvider);
  }

  public static DefaultSharedPreferencesManager newInstance(Preferences preferences) {
    return new DefaultSharedPreferencesManager(preferences);
  }
}
