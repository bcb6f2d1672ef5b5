/*
 * Builds the contacts remote data source on demand. get() reads a Context and a ContactsApiService
 * from the two wrapped providers and forwards them through the static method to
 * ContactsModule.INSTANCE. The factory holds only the providers, so each get() constructs a new
 * ContactsRemoteDataSource. Requesting the API service may in turn trigger the Retrofit-backed
 * service provider.
 */
package org.galsavik.meet.contacts.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.contacts.data.source.ContactsDataSource;
import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService;

import dagger.internal.Preconditions;

public final class ContactsModule_ProvideContactsRemoteDataSourceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ContactsApiService> apiProvider;

  public ContactsModule_ProvideContactsRemoteDataSourceFactory(
      Provider<Context> applicationContextProvider, Provider<ContactsApiService> apiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactsDataSource get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the API
    // provider.
    return provideContactsRemoteDataSource(applicationContextProvider.get(), apiProvider.get());
  }

  public static ContactsModule_ProvideContactsRemoteDataSourceFactory create(
      Provider<Context> applicationContextProvider, Provider<ContactsApiService> apiProvider) {
    return new ContactsModule_ProvideContactsRemoteDataSourceFactory(applicationContextProvider, apiProvider);
  }

  /**
   * Delegates to the module's INSTANCE and passes the result through Preconditions before
   * handing it out.
   */
  public static ContactsDataSource provideContactsRemoteDataSource(Context applicationContext,
      ContactsApiService api) {
    return Preconditions.checkNotNullFromProvides(ContactsModule.INSTANCE.provideContactsRemoteDataSource(applicationContext, api));
  }
}
