/*
 * Builds ContactsViewModel instances as a javax.inject Provider. It keeps providers for a
 * ContactsRepository and a ContactsWrapper. Each get call asks both providers for values and
 * passes them to newInstance, which calls the view model's constructor, so every get yields a new
 * view model. newInstance can also be used directly with chosen dependencies.
 */
package org.galsavik.meet.contacts.ui.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.contacts.data.repository.ContactsRepository;
import org.galsavik.meet.contactsutil.ContactsWrapper;

public final class ContactsViewModel_Factory implements Provider<ContactsViewModel> {
  private final Provider<ContactsRepository> repositoryProvider;

  private final Provider<ContactsWrapper> contactsWrapperProvider;

  public ContactsViewModel_Factory(Provider<ContactsRepository> repositoryProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contactsWrapperProvider = contactsWrapperProvider;
  }

  @Override
  public ContactsViewModel get() {
    return newInstance(repositoryProvider.get(), contactsWrapperProvider.get());
  }

  public static ContactsViewModel_Factory create(
      Provider<ContactsRepository> repositoryProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    return new ContactsViewModel_Factory(repositoryProvider, contactsWrapperProvider);
  }

  public static ContactsViewModel newInstance(ContactsRepository repository,
      ContactsWrapper contactsWrapper) {
    return new ContactsViewModel(repository, contactsWrapper);
  }
}
