/*
 * Dagger factory that builds a ConferenceNavigator from a SharedPreferencesManager and a
 * FragmentActivity, each taken from its own provider.
 */
package org.galsavik.meet.chat.fragments;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ConferenceNavigator_Factory implements Provider {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ConferenceNavigator_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<FragmentActivity> activityProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Asks both providers again on each call and builds a new navigator every time, since nothing is
   * cached here.
   */
  @Override
  public ConferenceNavigator get() {
    return newInstance(sharedPreferencesManagerProvider.get(), activityProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() is called.
   */
  public static ConferenceNavigator_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ConferenceNavigator_Factory(sharedPreferencesManagerProvider, activityProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a navigator without going through
   * providers.
   */
  public static ConferenceNavigator newInstance(
      SharedPreferencesManager sharedPreferencesManager, FragmentActivity activity) {
    return new ConferenceNavigator(sharedPreferencesManager, activity);
  }
}
