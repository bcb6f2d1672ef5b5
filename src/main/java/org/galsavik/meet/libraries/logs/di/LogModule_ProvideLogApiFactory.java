/*
 * Turns LogModule.provideLogApi into a Provider. Each get() reads a Retrofit from the stored
 * provider and builds a new service, with no caching here.
 */
package org.galsavik.meet.libraries.logs.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logs.data.api.LogApiService;

import retrofit2.Retrofit;

public final class LogModule_ProvideLogApiFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public LogModule_ProvideLogApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogApiService get() {
    return provideLogApi(retrofitProvider.get());
  }

  public static LogModule_ProvideLogApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LogModule_ProvideLogApiFactory(retrofitProvider);
  }

  public static LogApiService provideLogApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so callers never get a null
    // service.
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideLogApi(retrofit));
  }
}
