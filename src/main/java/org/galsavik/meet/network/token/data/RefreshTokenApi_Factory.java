/*
 * Builds RefreshTokenApi objects: get creates one with the no-argument constructor, then sets its
 * tokenApiService field through the members injector.
 */
package org.galsavik.meet.network.token.data;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class RefreshTokenApi_Factory implements Provider<RefreshTokenApi> {
  private final Provider<TokenApiService> tokenApiServiceProvider;

  public RefreshTokenApi_Factory(Provider<TokenApiService> tokenApiServiceProvider) {
    this.tokenApiServiceProvider = tokenApiServiceProvider;
  }

  /**
   * Each call returns a new RefreshTokenApi with its own Lazy wrapper, so the TokenApiService is
   * looked up once per instance, on first use.
   */
  @Override
  public RefreshTokenApi get() {
    RefreshTokenApi instance = newInstance();
    // The field receives the wrapper from DoubleCheck.lazy, not a TokenApiService
    // taken from the provider at this point.
    RefreshTokenApi_MembersInjector.injectTokenApiService(instance, DoubleCheck.lazy(tokenApiServiceProvider));
    return instance;
  }

  public static RefreshTokenApi_Factory create(
      Provider<TokenApiService> tokenApiServiceProvider) {
    return new RefreshTokenApi_Factory(tokenApiServiceProvider);
  }

  /**
   * Does no injection on its own; get follows it with injectTokenApiService.
   */
  public static RefreshTokenApi newInstance() {
    return new RefreshTokenApi();
  }
}
