/*
 * Supplies an ApiHeadersInterceptor on demand. It holds one Provider per dependency and, on each
 * get(), resolves all four and passes them to RetrofitModule's builder method. The static create
 * and provideApiHeadersInterceptor methods let callers build the factory, or obtain an interceptor
 * directly, without an instance. Nothing is cached, so each get() yields a newly constructed
 * interceptor.
 */
package org.galsavik.meet.network.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.network.header.repository.ApiHeadersRepository;
import org.galsavik.meet.network.interceptor.ApiHeadersInterceptor;
import org.galsavik.meet.network.token.repository.TokenRepository;

public final class RetrofitModule_ProvideApiHeadersInterceptorFactory implements Provider<ApiHeadersInterceptor> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved at every get()
   * and not when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ApiHeadersRepository> apiHeadersRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public RetrofitModule_ProvideApiHeadersInterceptorFactory(
      Provider<Context> applicationContextProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiHeadersRepository> apiHeadersRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiHeadersRepositoryProvider = apiHeadersRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ApiHeadersInterceptor get() {
    // Arguments are resolved left to right in this order: context, token repository, headers
    // repository, logger.
    return provideApiHeadersInterceptor(applicationContextProvider.get(), tokenRepositoryProvider.get(), apiHeadersRepositoryProvider.get(), loggerProvider.get());
  }

  public static RetrofitModule_ProvideApiHeadersInterceptorFactory create(
      Provider<Context> applicationContextProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiHeadersRepository> apiHeadersRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new RetrofitModule_ProvideApiHeadersInterceptorFactory(applicationContextProvider, tokenRepositoryProvider, apiHeadersRepositoryProvider, loggerProvider);
  }

  public static ApiHeadersInterceptor provideApiHeadersInterceptor(Context applicationContext,
      TokenRepository tokenRepository, ApiHeadersRepository apiHeadersRepository, Logger logger) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null interceptor.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideApiHeadersInterceptor(applicationContext, tokenRepository, apiHeadersRepository, logger));
  }
}
