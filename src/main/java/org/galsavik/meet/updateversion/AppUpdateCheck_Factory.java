/*
 * Supplies AppUpdateCheck objects through the javax.inject Provider interface. It holds one
 * provider for each constructor argument and, on each get call, pulls a context and a preferences
 * manager from them. The static create method builds the factory itself, while newInstance builds
 * the object from values the caller already has.
 */
package org.galsavik.meet.updateversion;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class AppUpdateCheck_Factory implements Provider {
  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferencesManager> prefProvider;

  public AppUpdateCheck_Factory(Provider<Context> activityContextProvider,
      Provider<SharedPreferencesManager> prefProvider) {
    this.activityContextProvider = activityContextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public AppUpdateCheck get() {
    // Each call asks both providers again and returns a new AppUpdateCheck, so this factory caches
    // nothing.
    return newInstance(activityContextProvider.get(), prefProvider.get());
  }

  public static AppUpdateCheck_Factory create(Provider<Context> activityContextProvider,
      Provider<SharedPreferencesManager> prefProvider) {
    return new AppUpdateCheck_Factory(activityContextProvider, prefProvider);
  }

  public static AppUpdateCheck newInstance(Context activityContext,
      SharedPreferencesManager pref) {
    return new AppUpdateCheck(activityContext, pref);
  }
}
