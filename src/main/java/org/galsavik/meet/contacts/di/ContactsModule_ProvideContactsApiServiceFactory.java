package org.galsavik.meet.contacts.di;

import javax.inject.Provider;

import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService;

import provision.ProvisionChecks;

import http.RetrofitClient;

/**
 * Fetches the Retrofit client from its provider on each get() and builds a new contacts API
 * service from it.
 */
public final class ContactsModule_ProvideContactsApiServiceFactory implements Provider {
  private final Provider<RetrofitClient> retrofitProvider;

  public ContactsModule_ProvideContactsApiServiceFactory(Provider<RetrofitClient> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactsApiService get() {
    return provideContactsApiService(retrofitProvider.get());
  }

  public static ContactsModule_ProvideContactsApiServiceFactory create(
      Provider<RetrofitClient> retrofitProvider) {
    return new ContactsModule_ProvideContactsApiServiceFactory(retrofitProvider);
  }

  /**
   * Static entry point that needs no factory instance. The result goes through ProvisionChecks
   * before it is returned.
   */
  public static ContactsApiService provideContactsApiService(RetrofitClient retrofit) {
    ContactsApiService service = ContactsModule.INSTANCE.provideContactsApiService(retrofit);
    ProvisionChecks.requireProvided(service);
    return service;
  }
}
