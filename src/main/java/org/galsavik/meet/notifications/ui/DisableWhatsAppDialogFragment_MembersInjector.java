/*
 * Implements Dagger's MembersInjector for DisableWhatsAppDialogFragment. It holds a Provider of
 * SharedPreferencesManager, and injectMembers pulls an instance from it and stores that in the
 * fragment's preferences field.
 */
package org.galsavik.meet.notifications.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisableWhatsAppDialogFragment_MembersInjector implements MembersInjector<DisableWhatsAppDialogFragment> {
  private final Provider<SharedPreferencesManager> preferencesProvider;

  public DisableWhatsAppDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DisableWhatsAppDialogFragment> create(
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new DisableWhatsAppDialogFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(DisableWhatsAppDialogFragment instance) {
    // Reading the provider here rather than in the constructor defers obtaining the instance until
    // a fragment is actually injected.
    injectPreferences(instance, preferencesProvider.get());
  }

  // Static so the field can be set directly with an instance already in hand; no null check is
  // made.
  public static void injectPreferences(DisableWhatsAppDialogFragment instance,
      SharedPreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
