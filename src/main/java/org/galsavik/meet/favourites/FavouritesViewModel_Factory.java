/*
 * Builds FavouritesViewModel instances from two injected providers. The constructor stores one
 * provider for the repository and one for the contacts wrapper. Each get call asks both providers
 * for a value and passes them to newInstance, which calls the view model constructor. The static
 * create wraps a pair of providers in a new factory.
 */
package org.galsavik.meet.favourites;

import javax.inject.Provider;

import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.favourites.data.repository.FavouritesRepository;

public final class FavouritesViewModel_Factory implements Provider<FavouritesViewModel> {
  private final Provider<FavouritesRepository> repositoryProvider;

  private final Provider<ContactsWrapper> contactsWrapperProvider;

  public FavouritesViewModel_Factory(Provider<FavouritesRepository> repositoryProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contactsWrapperProvider = contactsWrapperProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // The providers are asked on every call rather than once at construction, so each get builds a
    // fresh view model from whatever instances the providers return at that moment.
    return newInstance(repositoryProvider.get(), contactsWrapperProvider.get());
  }

  public static FavouritesViewModel_Factory create(Provider<FavouritesRepository> repositoryProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    return new FavouritesViewModel_Factory(repositoryProvider, contactsWrapperProvider);
  }

  public static FavouritesViewModel newInstance(FavouritesRepository repository,
      ContactsWrapper contactsWrapper) {
    return new FavouritesViewModel(repository, contactsWrapper);
  }
}
