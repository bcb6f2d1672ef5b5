/*
 * Fills the injectable field of a PanelistQAFragmentDialog: injectMembers takes one
 * SharedPreferencesManager from its provider and assigns it directly to the dialog's
 * sharedPreferencesManager field, which must stay visible to this package.
 */
package org.galsavik.meet.webinar.dialog;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class PanelistQAFragmentDialog_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public PanelistQAFragmentDialog_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new PanelistQAFragmentDialog_MembersInjector(sharedPreferencesManagerProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point required by MembersInjector; any other type throws ClassCastException.
    injectMembers((PanelistQAFragmentDialog) instance);
  }

  public void injectMembers(PanelistQAFragmentDialog instance) {
    // A value is requested from the provider on each injection.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  /**
   * Static, so the field can be set from an already resolved value without building an injector.
   */
  public static void injectSharedPreferencesManager(PanelistQAFragmentDialog instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
