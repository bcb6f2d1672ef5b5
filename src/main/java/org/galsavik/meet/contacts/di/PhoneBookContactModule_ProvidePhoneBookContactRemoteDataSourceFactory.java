/*
 * Provides the @Remote phone book data source. get() pulls a Context and a ContactsApiService from
 * two providers and forwards them to PhoneBookContactModule.INSTANCE, which builds a
 * PhoneBookContactRemoteDataSource. It depends on the same ContactsApiService type that
 * ContactsModule provides, so both contacts data paths can share one API service binding.
 */
package org.galsavik.meet.contacts.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource;
import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService;

import dagger.internal.Preconditions;

public final class PhoneBookContactModule_ProvidePhoneBookContactRemoteDataSourceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ContactsApiService> apiProvider;

  public PhoneBookContactModule_ProvidePhoneBookContactRemoteDataSourceFactory(
      Provider<Context> applicationContextProvider, Provider<ContactsApiService> apiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhoneBookContactDataSource get() {
    // The Context is requested first, then the API service. Every call constructs a new remote
    // source, since this class holds only the providers.
    return providePhoneBookContactRemoteDataSource(applicationContextProvider.get(), apiProvider.get());
  }

  public static PhoneBookContactModule_ProvidePhoneBookContactRemoteDataSourceFactory create(
      Provider<Context> applicationContextProvider, Provider<ContactsApiService> apiProvider) {
    return new PhoneBookContactModule_ProvidePhoneBookContactRemoteDataSourceFactory(applicationContextProvider, apiProvider);
  }

  /**
   * As in the other factories, the result passes through Preconditions before it is returned.
   */
  public static PhoneBookContactDataSource providePhoneBookContactRemoteDataSource(
      Context applicationContext, ContactsApiService api) {
    return Preconditions.checkNotNullFromProvides(PhoneBookContactModule.INSTANCE.providePhoneBookContactRemoteDataSource(applicationContext, api));
  }
}
