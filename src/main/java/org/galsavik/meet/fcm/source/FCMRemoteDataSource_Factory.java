/*
 * Supplies FCMRemoteDataSource instances for dependency injection by taking a Context and an
 * FCMApiService from two providers and passing both to the constructor.
 */
package org.galsavik.meet.fcm.source;

import android.content.Context;

import javax.inject.Provider;

public final class FCMRemoteDataSource_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<FCMApiService> fcmApiServiceProvider;

  public FCMRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<FCMApiService> fcmApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.fcmApiServiceProvider = fcmApiServiceProvider;
  }

  @Override
  public FCMRemoteDataSource get() {
    // This factory caches nothing: both providers are queried on every call and a new
    // FCMRemoteDataSource is built each time.
    return newInstance(contextProvider.get(), fcmApiServiceProvider.get());
  }

  public static FCMRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<FCMApiService> fcmApiServiceProvider) {
    return new FCMRemoteDataSource_Factory(contextProvider, fcmApiServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies and need no
   * providers.
   */
  public static FCMRemoteDataSource newInstance(Context context, FCMApiService fcmApiService) {
    return new FCMRemoteDataSource(context, fcmApiService);
  }
}
