/*
 * Provides TokenRepository by resolving the Preferences provider and passing the value to
 * TokenModule.INSTANCE, whose result is then null-checked.
 */
package org.galsavik.meet.network.token.di;

import javax.inject.Provider;

import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.token.repository.TokenRepository;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class TokenModule_ProvideTokenRepositoryFactory implements Provider<TokenRepository> {
  private final Provider<Preferences> preferencesProvider;

  public TokenModule_ProvideTokenRepositoryFactory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * No caching here: since the module constructs a new DefaultTokenRepository per call, each get
   * returns a separate repository object.
   */
  @Override
  public TokenRepository get() {
    return provideTokenRepository(preferencesProvider.get());
  }

  public static TokenModule_ProvideTokenRepositoryFactory create(
      Provider<Preferences> preferencesProvider) {
    return new TokenModule_ProvideTokenRepositoryFactory(preferencesProvider);
  }

  /**
   * Static entry point for callers that already hold Preferences; a null from the module fails
   * with NullPointerException.
   */
  public static TokenRepository provideTokenRepository(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(TokenModule.INSTANCE.provideTokenRepository(preferences));
  }
}
