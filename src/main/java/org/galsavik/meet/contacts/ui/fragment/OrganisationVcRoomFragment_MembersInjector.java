/*
 * Fills the sharedPreferencesManager field of an OrganisationVcRoomFragment under Dagger's
 * MembersInjector contract. The stored Provider is asked for a value on every injectMembers call,
 * and the result goes through the static setter, which assigns it directly to the fragment's
 * field. That direct assignment means the field cannot be private. The public static setter can
 * also be called alone with any value, null included.
 */
package org.galsavik.meet.contacts.ui.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class OrganisationVcRoomFragment_MembersInjector implements MembersInjector<OrganisationVcRoomFragment> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public OrganisationVcRoomFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<OrganisationVcRoomFragment> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new OrganisationVcRoomFragment_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(OrganisationVcRoomFragment instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(OrganisationVcRoomFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
