/*
 * Supplies TokenAuthenticator instances for injection: the constructor keeps five providers, and
 * get resolves each one and passes the results, in constructor order, to newInstance, which calls
 * the TokenAuthenticator constructor. create is a static alternative to the constructor, and
 * newInstance can be called directly when the dependencies are already at hand.
 */
package org.galsavik.meet.network.token.authentication;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller;
import org.galsavik.meet.network.header.repository.ApiHeadersRepository;
import org.galsavik.meet.network.token.data.RefreshTokenApi;
import org.galsavik.meet.network.token.repository.TokenRepository;

public final class TokenAuthenticator_Factory implements Provider<TokenAuthenticator> {
  /**
   * Providers are held unresolved; nothing is fetched from them until get runs.
   */
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ApiHeadersRepository> apiHeadersRepositoryProvider;

  private final Provider<RefreshTokenApi> refreshTokenApiProvider;

  private final Provider<RequestCanceller> requestCancellerProvider;

  private final Provider<Logger> loggerProvider;

  public TokenAuthenticator_Factory(Provider<TokenRepository> tokenRepositoryProvider,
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
   * No caching: each call builds a new TokenAuthenticator and asks every provider again. The lock
   * in authenticate is per instance, so only calls that share one returned object are serialised
   * together.
   */
  @Override
  public TokenAuthenticator get() {
    return newInstance(tokenRepositoryProvider.get(), apiHeadersRepositoryProvider.get(), refreshTokenApiProvider.get(), requestCancellerProvider.get(), loggerProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static TokenAuthenticator_Factory create(
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiHeadersRepository> apiHeadersRepositoryProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<RequestCanceller> requestCancellerProvider, Provider<Logger> loggerProvider) {
    return new TokenAuthenticator_Factory(tokenRepositoryProvider, apiHeadersRepositoryProvider, refreshTokenApiProvider, requestCancellerProvider, loggerProvider);
  }

  public static TokenAuthenticator newInstance(TokenRepository tokenRepository,
      ApiHeadersRepository apiHeadersRepository, RefreshTokenApi refreshTokenApi,
      RequestCanceller requestCanceller, Logger logger) {
    return new TokenAuthenticator(tokenRepository, apiHeadersRepository, refreshTokenApi, requestCanceller, logger);
  }
}
