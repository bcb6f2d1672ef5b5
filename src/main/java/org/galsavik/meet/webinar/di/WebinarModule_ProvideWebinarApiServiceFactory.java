/*
 * Adapts WebinarModule.provideWebinarApiService to a Provider: each get takes a Retrofit from
 * retrofitProvider and passes it to the static helper, which calls the shared module instance and
 * rejects a null result.
 */
package org.galsavik.meet.webinar.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.source.remote.WebinarApiService;

import retrofit2.Retrofit;

public final class WebinarModule_ProvideWebinarApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public WebinarModule_ProvideWebinarApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebinarApiService get() {
    // Nothing is cached, so every get creates a new proxy.
    return provideWebinarApiService(retrofitProvider.get());
  }

  public static WebinarModule_ProvideWebinarApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new WebinarModule_ProvideWebinarApiServiceFactory(retrofitProvider);
  }

  public static WebinarApiService provideWebinarApiService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(WebinarModule.INSTANCE.provideWebinarApiService(retrofit));
  }
}
