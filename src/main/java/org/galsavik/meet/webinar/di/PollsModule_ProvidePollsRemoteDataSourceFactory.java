/*
 * Adapts PollsModule.providePollsRemoteDataSource to a Provider: each get resolves a Context and a
 * PollsApiService from their own providers, hands both to the stored module, and returns the
 * PollsDataSource after a null check. Nothing is cached here, and the module constructs a new
 * PollsRemoteDataSource on every call, so each get gives a distinct data source.
 */
package org.galsavik.meet.webinar.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.source.PollsDataSource;
import org.galsavik.meet.webinar.data.source.remote.PollsApiService;

public final class PollsModule_ProvidePollsRemoteDataSourceFactory implements Provider {
  private final PollsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PollsApiService> apiProvider;

  public PollsModule_ProvidePollsRemoteDataSourceFactory(PollsModule module,
      Provider<Context> contextProvider, Provider<PollsApiService> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PollsDataSource get() {
    // The Context is resolved before the API service, and both are fetched again on every call.
    return providePollsRemoteDataSource(module, contextProvider.get(), apiProvider.get());
  }

  public static PollsModule_ProvidePollsRemoteDataSourceFactory create(PollsModule module,
      Provider<Context> contextProvider, Provider<PollsApiService> apiProvider) {
    return new PollsModule_ProvidePollsRemoteDataSourceFactory(module, contextProvider, apiProvider);
  }

  public static PollsDataSource providePollsRemoteDataSource(PollsModule instance, Context context,
      PollsApiService api) {
    // Throws NullPointerException if the module returns null, enforcing its @NotNull contract.
    return Preconditions.checkNotNullFromProvides(instance.providePollsRemoteDataSource(context, api));
  }
}
