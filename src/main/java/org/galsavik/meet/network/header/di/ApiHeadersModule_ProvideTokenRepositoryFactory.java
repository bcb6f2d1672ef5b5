/*
 * Dagger provider that resolves a context, preferences and a locale manager from its three
 * providers and passes them to ApiHeadersModule to get the ApiHeadersRepository. create() wires in
 * the providers, and get() resolves them each time it is called. The static provideTokenRepository
 * can also be called directly with values already in hand.
 */
package org.galsavik.meet.network.header.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.header.repository.ApiHeadersRepository;
import org.galsavik.meet.network.locale.data.JioLocaleManager;

import dagger.internal.Preconditions;

public final class ApiHeadersModule_ProvideTokenRepositoryFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<JioLocaleManager> jioLocaleManagerProvider;

  public ApiHeadersModule_ProvideTokenRepositoryFactory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<JioLocaleManager> jioLocaleManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.jioLocaleManagerProvider = jioLocaleManagerProvider;
  }

  /**
   * Each call pulls values from all three providers, in parameter order, and builds a new
   * repository from them.
   */
  @Override
  public ApiHeadersRepository get() {
    return provideTokenRepository(contextProvider.get(), preferencesProvider.get(), jioLocaleManagerProvider.get());
  }

  public static ApiHeadersModule_ProvideTokenRepositoryFactory create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<JioLocaleManager> jioLocaleManagerProvider) {
    return new ApiHeadersModule_ProvideTokenRepositoryFactory(contextProvider, preferencesProvider, jioLocaleManagerProvider);
  }

  public static ApiHeadersRepository provideTokenRepository(Context context,
      Preferences preferences, JioLocaleManager jioLocaleManager) {
    // checkNotNullFromProvides rejects a null from the module method, so callers never receive
    // null here.
    return Preconditions.checkNotNullFromProvides(ApiHeadersModule.INSTANCE.provideTokenRepository(context, preferences, jioLocaleManager));
  }
}
