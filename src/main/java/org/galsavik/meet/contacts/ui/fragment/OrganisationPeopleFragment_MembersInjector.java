/*
 * Fills the sharedPreferencesManager field of an OrganisationPeopleFragment, following Dagger's
 * MembersInjector contract. create and the constructor only store the Provider. Each injectMembers
 * call asks the provider for a value and passes it to the static setter, which writes it directly
 * into the fragment's field. Because the setter is public and static with no null check, it can
 * also be used alone to place any value, null included.
 */
package org.galsavik.meet.contacts.ui.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class OrganisationPeopleFragment_MembersInjector implements MembersInjector<OrganisationPeopleFragment> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public OrganisationPeopleFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<OrganisationPeopleFragment> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new OrganisationPeopleFragment_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(OrganisationPeopleFragment instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(OrganisationPeopleFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
