/*
 * Implements Dagger's MembersInjector for ChangeNumberBottomSheet. It stores a Provider of
 * SharedPreferencesManager, and on each injectMembers call it asks that provider for an instance
 * and writes it into the sheet's preferences field.
 */
package org.galsavik.meet.notifications.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeNumberBottomSheet_MembersInjector implements MembersInjector<ChangeNumberBottomSheet> {
  private final Provider<SharedPreferencesManager> preferencesProvider;

  public ChangeNumberBottomSheet_MembersInjector(Provider<SharedPreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChangeNumberBottomSheet> create(
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new ChangeNumberBottomSheet_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ChangeNumberBottomSheet instance) {
    // The provider is queried only at injection time, not at construction, so this injector can
    // exist before the dependency is available.
    injectPreferences(instance, preferencesProvider.get());
  }

  // Static so a caller that already holds a SharedPreferencesManager can set the field directly;
  // it assigns whatever is passed, including null.
  public static void injectPreferences(ChangeNumberBottomSheet instance,
      SharedPreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
