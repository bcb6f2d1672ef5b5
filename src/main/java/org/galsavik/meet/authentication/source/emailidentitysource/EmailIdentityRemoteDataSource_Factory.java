/*
 * Builds EmailIdentityRemoteDataSource instances from two providers. Each get() asks the context
 * provider and the API-service provider for a value and passes both to newInstance, which calls
 * the constructor. Nothing is cached, so each get() returns a new data source.
 */
package org.galsavik.meet.authentication.source.emailidentitysource;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.authentication.apiservice.EmailIdentityApiService;

public final class EmailIdentityRemoteDataSource_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<EmailIdentityApiService> emailIdentityApiServiceProvider;

  public EmailIdentityRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<EmailIdentityApiService> emailIdentityApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.emailIdentityApiServiceProvider = emailIdentityApiServiceProvider;
  }

  @Override
  public EmailIdentityRemoteDataSource get() {
    // Both providers are read on every call, context first and then the service.
    return newInstance(contextProvider.get(), emailIdentityApiServiceProvider.get());
  }

  public static EmailIdentityRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<EmailIdentityApiService> emailIdentityApiServiceProvider) {
    return new EmailIdentityRemoteDataSource_Factory(contextProvider, emailIdentityApiServiceProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the data source without any
   * providers.
   */
  public static EmailIdentityRemoteDataSource newInstance(Context context,
      EmailIdentityApiService emailIdentityApiService) {
    return new EmailIdentityRemoteDataSource(context, emailIdentityApiService);
  }
}
