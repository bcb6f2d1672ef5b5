/*
 * Adapts ContactsModule.provideContactsApiService to a javax.inject Provider. get() takes a
 * Retrofit from the wrapped provider and hands it to the static method, which calls the module's
 * INSTANCE. Nothing is cached here, so each get() returns whatever a fresh createService call
 * produces.
 */
package org.galsavik.meet.contacts.di;

import javax.inject.Provider;

import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ContactsModule_ProvideContactsApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public ContactsModule_ProvideContactsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactsApiService get() {
    return provideContactsApiService(retrofitProvider.get());
  }

  public static ContactsModule_ProvideContactsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContactsModule_ProvideContactsApiServiceFactory(retrofitProvider);
  }

  /**
   * Static entry point that needs no factory instance. The result goes through Preconditions
   * before it is returned.
   */
  public static ContactsApiService provideContactsApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null from this path.
    return Preconditions.checkNotNullFromProvides(ContactsModule.INSTANCE.provideContactsApiService(retrofit));
  }
}
