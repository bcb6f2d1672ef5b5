/*
 * Provides the @Local phone book data source. get() takes a Context from the wrapped provider and
 * passes it to PhoneBookContactModule.INSTANCE, which gets the ContentResolver from that Context
 * itself. Each get() call yields a new PhoneBookContactLocalDataSource.
 */
package org.galsavik.meet.contacts.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource;

import dagger.internal.Preconditions;

public final class PhoneBookContactModule_ProvidePhoneBookContactLocalDataSourceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  public PhoneBookContactModule_ProvidePhoneBookContactLocalDataSourceFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PhoneBookContactDataSource get() {
    return providePhoneBookContactLocalDataSource(applicationContextProvider.get());
  }

  public static PhoneBookContactModule_ProvidePhoneBookContactLocalDataSourceFactory create(
      Provider<Context> applicationContextProvider) {
    return new PhoneBookContactModule_ProvidePhoneBookContactLocalDataSourceFactory(applicationContextProvider);
  }

  public static PhoneBookContactDataSource providePhoneBookContactLocalDataSource(
      Context applicationContext) {
    // checkNotNullFromProvides keeps the provider contract by throwing NullPointerException on a
    // null result.
    return Preconditions.checkNotNullFromProvides(PhoneBookContactModule.INSTANCE.providePhoneBookContactLocalDataSource(applicationContext));
  }
}
