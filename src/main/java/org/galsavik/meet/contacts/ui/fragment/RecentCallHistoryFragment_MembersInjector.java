/*
 * Fills four fields of a RecentCallHistoryFragment under Dagger's MembersInjector contract: a
 * SharedPreferencesManager, a DiagnosticsUtility, a SocketApiAdapter and a ContactsWrapper. create
 * and the constructor keep one Provider per field. Each injectMembers call asks every provider for
 * a value in turn and hands each to its own public static setter, which assigns it straight to the
 * matching field without a null check. Those setters can also be used singly, for example to set
 * one field with a chosen value.
 */
package org.galsavik.meet.contacts.ui.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class RecentCallHistoryFragment_MembersInjector implements MembersInjector<RecentCallHistoryFragment> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Supplies the value for the fragment's diagnosticsRepository field, whose declared type is
   * DiagnosticsUtility, so this provider and its setter keep that name while handling a
   * DiagnosticsUtility.
   */
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  private final Provider<ContactsWrapper> contactsWrapperProvider;

  /**
   * Arguments must come in the same order as in create: preferences, diagnostics, socket adapter,
   * contacts wrapper; swapping two providers of the same type would compile.
   */
  public RecentCallHistoryFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
    this.contactsWrapperProvider = contactsWrapperProvider;
  }

  public static MembersInjector<RecentCallHistoryFragment> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<ContactsWrapper> contactsWrapperProvider) {
    return new RecentCallHistoryFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider, socketApiAdapterProvider, contactsWrapperProvider);
  }

  @Override
  public void injectMembers(RecentCallHistoryFragment instance) {
    // Fields are set one after another in this order. If a provider's get throws, the fields
    // before it stay set and the rest stay as they were.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
    injectContactsWrapper(instance, contactsWrapperProvider.get());
  }

  public static void injectSharedPreferencesManager(RecentCallHistoryFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDiagnosticsRepository(RecentCallHistoryFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectSocketApiAdapter(RecentCallHistoryFragment instance,
      SocketApiAdapter socketApiAdapter) {
    instance.socketApiAdapter = socketApiAdapter;
  }

  public static void injectContactsWrapper(RecentCallHistoryFragment instance,
      ContactsWrapper contactsWrapper) {
    instance.contactsWrapper = contactsWrapper;
  }
}
