/*
 * Adapts PollsModule.providePollsApiService to a Provider: each get takes a Retrofit from
 * retrofitProvider and passes it, with the stored module instance, to the static helper, which
 * rejects a null result.
 */
package org.galsavik.meet.webinar.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.source.remote.PollsApiService;

import retrofit2.Retrofit;

public final class PollsModule_ProvidePollsApiServiceFactory implements Provider {
  private final PollsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PollsModule_ProvidePollsApiServiceFactory(PollsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollsApiService get() {
    // A Retrofit is requested on every call and nothing is cached, so each get yields a new proxy.
    return providePollsApiService(module, retrofitProvider.get());
  }

  public static PollsModule_ProvidePollsApiServiceFactory create(PollsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PollsModule_ProvidePollsApiServiceFactory(module, retrofitProvider);
  }

  public static PollsApiService providePollsApiService(PollsModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePollsApiService(retrofit));
  }
}
