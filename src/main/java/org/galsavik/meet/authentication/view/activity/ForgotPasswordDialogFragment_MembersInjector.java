/*
 * Sets the one SharedPreferencesManager field of a ForgotPasswordDialogFragment. injectMembers
 * takes a value from the stored provider and hands it to the static setter, which writes the field
 * directly.
 */
package org.galsavik.meet.authentication.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ForgotPasswordDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ForgotPasswordDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ForgotPasswordDialogFragment_MembersInjector(sharedPreferencesManagerProvider);
  }

  public void injectMembers(Object instance) {
    // An argument that is not a ForgotPasswordDialogFragment fails this cast with a
    // ClassCastException.
    injectMembers((ForgotPasswordDialogFragment) instance);
  }

  public void injectMembers(ForgotPasswordDialogFragment instance) {
    // The provider is asked again on each call, so a repeated injection overwrites the field.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(ForgotPasswordDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // This is a direct write, so the field must be visible within this package.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
