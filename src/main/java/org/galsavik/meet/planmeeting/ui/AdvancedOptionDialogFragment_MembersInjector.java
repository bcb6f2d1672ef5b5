/*
 * Dagger members injector that sets the pre field of an AdvancedOptionDialogFragment from a
 * provider. It asks the provider for a value again on each injection.
 */
package org.galsavik.meet.planmeeting.ui;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class AdvancedOptionDialogFragment_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager> preProvider;

  public AdvancedOptionDialogFragment_MembersInjector(
      javax.inject.Provider<org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager> preProvider) {
    this.preProvider = preProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider<org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager> preProvider) {
    return new AdvancedOptionDialogFragment_MembersInjector(preProvider);
  }

  /**
   * Untyped entry point from the MembersInjector interface; any instance that is not an
   * AdvancedOptionDialogFragment fails the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((AdvancedOptionDialogFragment) instance);
  }

  public void injectMembers(AdvancedOptionDialogFragment instance) {
    injectPre(instance, preProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; it assigns directly, so the field
   * cannot be private.
   */
  public static void injectPre(AdvancedOptionDialogFragment instance, SharedPreferencesManager pre) {
    instance.pre = pre;
  }
}
