/*
 * Adapts WebinarModule.provideWebinarRemoteDataSource to a Provider: each get resolves the
 * application Context and a WebinarApiService from their providers, then the static helper asks
 * the shared module instance for a new WebinarRemoteDataSource and rejects a null result. No
 * module reference is stored because the module is reached through WebinarModule.INSTANCE.
 */
package org.galsavik.meet.webinar.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.source.WebinarDataSource;
import org.galsavik.meet.webinar.data.source.remote.WebinarApiService;

public final class WebinarModule_ProvideWebinarRemoteDataSourceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<WebinarApiService> apiServiceProvider;

  public WebinarModule_ProvideWebinarRemoteDataSourceFactory(
      Provider<Context> applicationContextProvider, Provider<WebinarApiService> apiServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebinarDataSource get() {
    // The Context is resolved before the API service, and both are fetched again on every call, so
    // each get yields a new data source.
    return provideWebinarRemoteDataSource(applicationContextProvider.get(), apiServiceProvider.get());
  }

  public static WebinarModule_ProvideWebinarRemoteDataSourceFactory create(
      Provider<Context> applicationContextProvider, Provider<WebinarApiService> apiServiceProvider) {
    return new WebinarModule_ProvideWebinarRemoteDataSourceFactory(applicationContextProvider, apiServiceProvider);
  }

  public static WebinarDataSource provideWebinarRemoteDataSource(Context applicationContext,
      WebinarApiService apiService) {
    // Throws NullPointerException if the module returns null, enforcing its @NotNull contract.
    return Preconditions.checkNotNullFromProvides(WebinarModule.INSTANCE.provideWebinarRemoteDataSource(applicationContext, apiService));
  }
}
