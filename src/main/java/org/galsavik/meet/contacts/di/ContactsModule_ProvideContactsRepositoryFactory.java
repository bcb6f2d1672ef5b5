/*
 * Supplies ContactsRepository instances. get() collects a Context, a ContactsDataSource and a
 * DiagnosticsUtility from three providers and passes them, in that order, to
 * ContactsModule.INSTANCE.provideContactsRepository. This class keeps no state beyond the
 * providers, so sharing one repository depends on the component honouring the module's @Singleton,
 * not on this class.
 */
package org.galsavik.meet.contacts.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.contacts.data.repository.ContactsRepository;
import org.galsavik.meet.contacts.data.source.ContactsDataSource;

import dagger.internal.Preconditions;

public final class ContactsModule_ProvideContactsRepositoryFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ContactsDataSource> remoteProvider;

  private final Provider<DiagnosticsUtility> diagnosticsUtilityProvider;

  public ContactsModule_ProvideContactsRepositoryFactory(
      Provider<Context> applicationContextProvider, Provider<ContactsDataSource> remoteProvider,
      Provider<DiagnosticsUtility> diagnosticsUtilityProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.remoteProvider = remoteProvider;
    this.diagnosticsUtilityProvider = diagnosticsUtilityProvider;
  }

  @Override
  public ContactsRepository get() {
    // Each get() queries all three providers again. If the remote provider is unscoped, a new
    // ContactsRemoteDataSource is built for every repository created here.
    return provideContactsRepository(applicationContextProvider.get(), remoteProvider.get(), diagnosticsUtilityProvider.get());
  }

  public static ContactsModule_ProvideContactsRepositoryFactory create(
      Provider<Context> applicationContextProvider, Provider<ContactsDataSource> remoteProvider,
      Provider<DiagnosticsUtility> diagnosticsUtilityProvider) {
    return new ContactsModule_ProvideContactsRepositoryFactory(applicationContextProvider, remoteProvider, diagnosticsUtilityProvider);
  }

  /**
   * Static form for callers that already hold the three dependencies. A null return from the
   * module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static ContactsRepository provideContactsRepository(Context applicationContext,
      ContactsDataSource remote, DiagnosticsUtility diagnosticsUtility) {
    return Preconditions.checkNotNullFromProvides(ContactsModule.INSTANCE.provideContactsRepository(applicationContext, remote, diagnosticsUtility));
  }
}
