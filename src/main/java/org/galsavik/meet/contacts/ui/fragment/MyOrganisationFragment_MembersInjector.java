/*
 * Fills the sharedPreferencesManager field of a MyOrganisationFragment, following Dagger's
 * MembersInjector contract. The constructor, or the static create that wraps it, keeps a Provider;
 * each injectMembers call asks it for a value and hands that to the static setter, which assigns
 * it straight to the fragment's field. The setter does no null check and can be called on its own
 * to place any manager.
 */
package org.galsavik.meet.contacts.ui.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class MyOrganisationFragment_MembersInjector implements MembersInjector<MyOrganisationFragment> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MyOrganisationFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<MyOrganisationFragment> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MyOrganisationFragment_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(MyOrganisationFragment instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(MyOrganisationFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
