/*
 * Fills the tokenApiService field of an existing RefreshTokenApi with a Dagger Lazy wrapped around
 * the TokenApiService provider; the static injectTokenApiService is shared with
 * RefreshTokenApi_Factory.
 */
package org.galsavik.meet.network.token.data;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

public final class RefreshTokenApi_MembersInjector implements MembersInjector<RefreshTokenApi> {
  private final Provider<TokenApiService> tokenApiServiceProvider;

  public RefreshTokenApi_MembersInjector(Provider<TokenApiService> tokenApiServiceProvider) {
    this.tokenApiServiceProvider = tokenApiServiceProvider;
  }

  public static MembersInjector<RefreshTokenApi> create(
      Provider<TokenApiService> tokenApiServiceProvider) {
    return new RefreshTokenApi_MembersInjector(tokenApiServiceProvider);
  }

  @Override
  public void injectMembers(RefreshTokenApi instance) {
    // DoubleCheck.lazy calls the provider only on the first Lazy.get and returns that same result
    // afterwards.
    injectTokenApiService(instance, DoubleCheck.lazy(tokenApiServiceProvider));
  }

  /**
   * Assigns the field directly, with no null check, replacing any earlier value.
   */
  public static void injectTokenApiService(RefreshTokenApi instance,
      Lazy tokenApiService) {
    instance.tokenApiService = tokenApiService;
  }
}
