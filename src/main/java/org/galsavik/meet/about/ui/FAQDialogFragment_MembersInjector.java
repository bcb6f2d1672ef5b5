/*
 * Sets the single SharedPreferencesManager field of an FAQDialogFragment. injectMembers resolves
 * the stored provider once per call and writes the result through the static setter, which can
 * also be used on its own.
 */
package org.galsavik.meet.about.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class FAQDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public FAQDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new FAQDialogFragment_MembersInjector(sharedPreferencesManagerProvider);
  }

  // Untyped entry point; delegates to the typed overload.
  public void injectMembers(Object o) {
    // Throws ClassCastException when given anything other than an FAQDialogFragment.
    injectMembers((FAQDialogFragment) o);
  }

  public void injectMembers(FAQDialogFragment instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(FAQDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Direct field assignment, so the target field must stay non-private in this package.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
