/*
 * Adapts SharedPreferenceModule.provideSharePreference to the Provider interface, so the injector
 * can build SharedPreferencesManager values on demand. get() takes a Preferences from the stored
 * provider on each call and routes it through the static method, which calls the module singleton;
 * create wraps a provider in a new factory.
 */
package org.galsavik.meet.network.sharedpreferences.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class SharedPreferenceModule_ProvideSharePreferenceFactory implements Provider<SharedPreferencesManager> {
  private final Provider<Preferences> preferencesProvider;

  public SharedPreferenceModule_ProvideSharePreferenceFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // No result is kept here, so each get() builds a new DefaultSharedPreferencesManager.
    return provideSharePreference(preferencesProvider.get());
  }

  public static SharedPreferenceModule_ProvideSharePreferenceFactory create(
      Provider<Preferences> preferencesProvider) {
    return new SharedPreferenceModule_ProvideSharePreferenceFactory(preferencesProvider);
  }

  /**
   * Delegates to the module, passes the result to Preconditions.checkNotNullFromProvides, then
   * returns that same reference.
   */
  public static SharedPreferencesManager provideSharePreference(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(SharedPreferenceModule.INSTANCE.provideSharePreference(preferences));
  }
}
