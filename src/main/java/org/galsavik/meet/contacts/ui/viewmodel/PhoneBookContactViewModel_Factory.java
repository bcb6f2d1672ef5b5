/*
 * Builds PhoneBookContactViewModel instances as a javax.inject Provider. It keeps providers for a
 * PhoneBookContactRepository and a ContactsWrapper. Every get call asks both for values and passes
 * them to newInstance, which calls the view model's constructor, so each get yields a separate
 * view model. newInstance can also be called directly with chosen dependencies.
 */
package org.galsavik.meet.contacts.ui.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.contacts.data.repository.PhoneBookContactRepository;
import org.galsavik.meet.contactsutil.ContactsWrapper;

public final class PhoneBookContactViewModel_Factory implements Provider<PhoneBookContactViewModel> {
  private final Provider<PhoneBookContactRepository> repositoryProvider;

  private final Provider<ContactsWrapper> contactsWrapperProvider;

  public PhoneBookContactViewModel_Factory(
      Provider<PhoneBookContactRepository> repositoryProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contactsWrapperProvider = contactsWrapperProvider;
  }

  @Override
  public PhoneBookContactViewModel get() {
    return newInstance(repositoryProvider.get(), contactsWrapperProvider.get());
  }

  public static PhoneBookContactViewModel_Factory create(
      Provider<PhoneBookContactRepository> repositoryProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    return new PhoneBookContactViewModel_Factory(repositoryProvider, contactsWrapperProvider);
  }

  public static PhoneBookContactViewModel newInstance(PhoneBookContactRepository repository,
      ContactsWrapper contactsWrapper) {
    return new PhoneBookContactViewModel(repository, contactsWrapper);
  }
}
