/*
 * Yields the Default-qualified OkHttpClient. get() pulls the context, headers interceptor, token
 * expiry interceptor, authenticator, preferences manager and logger from their providers, then
 * hands them to RetrofitModule.INSTANCE. That method builds an ApiClient and returns the client it
 * makes with the true flag. The static methods let a caller build the factory, or obtain a client,
 * without keeping an instance. Nothing is cached here, so every get() runs the whole build again.
 */
package org.galsavik.meet.network.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.network.interceptor.ApiHeadersInterceptor;
import org.galsavik.meet.network.interceptor.TokenExpiryCheckInterceptor;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.network.token.authentication.TokenAuthenticator;

/**
 * <p>Factory for creating {@link OkHttpClient} instances for Dependency Injection.</p>
 */
public final class RetrofitModule_ProvideDefaultOkHttpClientFactory implements Provider<OkHttpClient> {
  /**
   * Each dependency is held as a Provider, so it is fetched only when get() runs; the six fields
   * match the module method's six parameters one for one.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ApiHeadersInterceptor> apiHeadersInterceptorProvider;

  private final Provider<TokenExpiryCheckInterceptor> tokenExpiryCheckInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores the providers and never calls them, so building the factory is cheap and cannot
   * fail because a dependency is unavailable.
   */
  public RetrofitModule_ProvideDefaultOkHttpClientFactory(
      Provider<Context> applicationContextProvider,
      Provider<ApiHeadersInterceptor> apiHeadersInterceptorProvider,
      Provider<TokenExpiryCheckInterceptor> tokenExpiryCheckInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Logger> loggerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiHeadersInterceptorProvider = apiHeadersInterceptorProvider;
    this.tokenExpiryCheckInterceptorProvider = tokenExpiryCheckInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are called left to right in the module's parameter order; a change to that
    // signature must also be made here, in create and in the static method below.
    return provideDefaultOkHttpClient(applicationContextProvider.get(), apiHeadersInterceptorProvider.get(), tokenExpiryCheckInterceptorProvider.get(), tokenAuthenticatorProvider.get(), sharedPreferencesManagerProvider.get(), loggerProvider.get());
  }

  public static RetrofitModule_ProvideDefaultOkHttpClientFactory create(
      Provider<Context> applicationContextProvider,
      Provider<ApiHeadersInterceptor> apiHeadersInterceptorProvider,
      Provider<TokenExpiryCheckInterceptor> tokenExpiryCheckInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Logger> loggerProvider) {
    // Gives the same result as the constructor, for callers that obtain the factory through a
    // static call.
    return new RetrofitModule_ProvideDefaultOkHttpClientFactory(applicationContextProvider, apiHeadersInterceptorProvider, tokenExpiryCheckInterceptorProvider, tokenAuthenticatorProvider, sharedPreferencesManagerProvider, loggerProvider);
  }

  /**
   * <p>Provides the instance from the module, checked to be non-null.</p>
   */
  public static OkHttpClient provideDefaultOkHttpClient(Context applicationContext,
      ApiHeadersInterceptor apiHeadersInterceptor,
      TokenExpiryCheckInterceptor tokenExpiryCheckInterceptor,
      TokenAuthenticator tokenAuthenticator, SharedPreferencesManager sharedPreferencesManager,
      Logger logger) {
    // A null from the module raises NullPointerException here instead of letting a null client
    // reach Retrofit.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideDefaultOkHttpClient(applicationContext, apiHeadersInterceptor, tokenExpiryCheckInterceptor, tokenAuthenticator, sharedPreferencesManager, logger));
  }
}
