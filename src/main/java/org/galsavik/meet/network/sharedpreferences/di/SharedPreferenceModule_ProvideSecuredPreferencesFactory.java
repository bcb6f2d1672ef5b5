/*
 * Adapts SharedPreferenceModule.provideSecuredPreferences to the Provider interface: get() fetches
 * a Context from the stored provider and passes it to the static provideSecuredPreferences, which
 * calls the module singleton.
 */
package org.galsavik.meet.network.sharedpreferences.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.preferences.Preferences;

public final class SharedPreferenceModule_ProvideSecuredPreferencesFactory implements Provider<Preferences> {
  private final Provider<Context> applicationContextProvider;

  public SharedPreferenceModule_ProvideSecuredPreferencesFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Preferences get() {
    return provideSecuredPreferences(applicationContextProvider.get());
  }

  public static SharedPreferenceModule_ProvideSecuredPreferencesFactory create(
      Provider<Context> applicationContextProvider) {
    return new SharedPreferenceModule_ProvideSecuredPreferencesFactory(applicationContextProvider);
  }

  public static Preferences provideSecuredPreferences(Context applicationContext) {
    // checkNotNullFromProvides throws if the module returns null, so a null Preferences never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(SharedPreferenceModule.INSTANCE.provideSecuredPreferences(applicationContext));
  }
}
