/*
 * Dagger provider for TokenExpiryCheckInterceptor that keeps one provider for each constructor
 * dependency: token repository, API headers, refresh-token API, request canceller and logger.
 * create() captures the five providers, and get() resolves each one and hands the results to
 * newInstance. newInstance calls the interceptor's constructor with the arguments in that same
 * order. It can also be used directly when the dependencies are already in hand, bypassing the
 * providers.
 */
package org.galsavik.meet.network.interceptor;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller;
import org.galsavik.meet.network.header.repository.ApiHeadersRepository;
import org.galsavik.meet.network.token.data.RefreshTokenApi;
import org.galsavik.meet.network.token.repository.TokenRepository;

public final class TokenExpiryCheckInterceptor_Factory implements Provider {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ApiHeadersRepository> apiHeadersRepositoryProvider;

  private final Provider<RefreshTokenApi> refreshTokenApiProvider;

  private final Provider<RequestCanceller> requestCancellerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Providers are stored unresolved and none is queried until get() runs, so building the factory
   * does not force creation of the dependencies.
   */
  public TokenExpiryCheckInterceptor_Factory(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiHeadersRepository> apiHeadersRepositoryProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<RequestCanceller> requestCancellerProvider, Provider<Logger> loggerProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiHeadersRepositoryProvider = apiHeadersRepositoryProvider;
    this.refreshTokenApiProvider = refreshTokenApiProvider;
    this.requestCancellerProvider = requestCancellerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call queries all five providers and constructs a separate interceptor. Whether the
   * dependencies themselves are shared depends on how their providers are scoped.
   */
  @Override
  public TokenExpiryCheckInterceptor get() {
    return newInstance(tokenRepositoryProvider.get(), apiHeadersRepositoryProvider.get(), refreshTokenApiProvider.get(), requestCancellerProvider.get(), loggerProvider.get());
  }

  public static TokenExpiryCheckInterceptor_Factory create(
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiHeadersRepository> apiHeadersRepositoryProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<RequestCanceller> requestCancellerProvider, Provider<Logger> loggerProvider) {
    return new TokenExpiryCheckInterceptor_Factory(tokenRepositoryProvider, apiHeadersRepositoryProvider, refreshTokenApiProvider, requestCancellerProvider, loggerProvider);
  }

  /**
   * Calls the constructor directly, so no checkNotNullFromProvides step applies here, unlike the
   * module-backed factories.
   */
  public static TokenExpiryCheckInterceptor newInstance(TokenRepository tokenRepository,
      ApiHeadersRepository apiHeadersRepository, RefreshTokenApi refreshTokenApi,
      RequestCanceller requestCanceller, Logger logger) {
    return new TokenExpiryCheckInterceptor(tokenRepository, apiHeadersRepository, refreshTokenApi, requestCanceller, logger);
  }
}
