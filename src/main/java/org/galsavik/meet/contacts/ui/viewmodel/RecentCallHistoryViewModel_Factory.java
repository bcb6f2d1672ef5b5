/*
 * Builds RecentCallHistoryViewModel instances as a javax.inject Provider from four providers: a
 * ContactsRepository, a SharedPreferencesManager, a ContactsWrapper and an Android Context. Each
 * get asks every provider for a value and passes the results to newInstance, which calls the view
 * model's constructor, so each call yields a new view model. create and the constructor only store
 * the providers, so nothing is resolved until get runs.
 */
package org.galsavik.meet.contacts.ui.viewmodel;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.contacts.data.repository.ContactsRepository;
import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class RecentCallHistoryViewModel_Factory implements Provider<RecentCallHistoryViewModel> {
  private final Provider<ContactsRepository> contactRepositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<ContactsWrapper> contactsWrapperProvider;

  private final Provider<Context> contextProvider;

  public RecentCallHistoryViewModel_Factory(
      Provider<ContactsRepository> contactRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ContactsWrapper> contactsWrapperProvider, Provider<Context> contextProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.contactsWrapperProvider = contactsWrapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentCallHistoryViewModel get() {
    // Values are fetched left to right in the constructor's parameter order: repository,
    // preferences, wrapper, context. If one provider throws, the providers after it are never
    // asked.
    return newInstance(contactRepositoryProvider.get(), sharedPreferencesManagerProvider.get(), contactsWrapperProvider.get(), contextProvider.get());
  }

  public static RecentCallHistoryViewModel_Factory create(
      Provider<ContactsRepository> contactRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ContactsWrapper> contactsWrapperProvider, Provider<Context> contextProvider) {
    return new RecentCallHistoryViewModel_Factory(contactRepositoryProvider, sharedPreferencesManagerProvider, contactsWrapperProvider, contextProvider);
  }

  /**
   * Callers that bypass the providers must pass the arguments in this same order; the Context goes
   * last.
   */
  public static RecentCallHistoryViewModel newInstance(ContactsRepository contactRepository,
      SharedPreferencesManager sharedPreferencesManager, ContactsWrapper contactsWrapper,
      Context context) {
    return new RecentCallHistoryViewModel(contactRepository, sharedPreferencesManager, contactsWrapper, context);
  }
}
