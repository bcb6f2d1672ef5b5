/*
 * Holds the dependency-injection provider methods for this package: one builds
 * EncryptedPreferences over the application context, and the other wraps the Preferences it is
 * given in a DefaultSharedPreferencesManager. @Singleton asks the injector to reuse one result;
 * called directly, each method builds a new object.
 */
package org.galsavik.meet.network.sharedpreferences.di;

import android.content.Context;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.preferences.EncryptedPreferences;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.sharedpreferences.data.DefaultSharedPreferencesManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class SharedPreferenceModule {
   @NotNull
   public static final SharedPreferenceModule INSTANCE = new SharedPreferenceModule();

   @Singleton
   @NotNull
   public final Preferences provideSecuredPreferences(@NotNull Context applicationContext) {
      return new EncryptedPreferences(applicationContext);
   }

   @Singleton
   @NotNull
   public final SharedPreferencesManager provideSharePreference(@NotNull Preferences preferences) {
      return new DefaultSharedPreferencesManager(preferences);
   }

   private SharedPreferenceModule() {
   }
}
