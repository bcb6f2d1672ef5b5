/*
 * Provides TokenApiService by resolving the Retrofit provider on each get and handing the value to
 * TokenModule.INSTANCE.
 */
package org.galsavik.meet.network.token.di;

import javax.inject.Provider;

import org.galsavik.meet.network.token.data.TokenApiService;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TokenModule_ProvideTokenApiServiceFactory implements Provider<TokenApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public TokenModule_ProvideTokenApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached; every call asks the module again.
   */
  @Override
  public TokenApiService get() {
    return provideTokenApiService(retrofitProvider.get());
  }

  public static TokenModule_ProvideTokenApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TokenModule_ProvideTokenApiServiceFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null from here.
   */
  public static TokenApiService provideTokenApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TokenModule.INSTANCE.provideTokenApiService(retrofit));
  }
}
