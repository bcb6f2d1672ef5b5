/*
 * Dagger provider that resolves a context and passes it to JioLocaleModule to get the locale
 * manager.
 */
package org.galsavik.meet.network.locale.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.locale.data.JioLocaleManager;

import dagger.internal.Preconditions;

public final class JioLocaleModule_ProvideJioLocaleFactory implements Provider {
  private final Provider<Context> contextProvider;

  public JioLocaleModule_ProvideJioLocaleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new manager on each call; any singleton caching has to come from the component that
   * wraps this factory.
   */
  @Override
  public JioLocaleManager get() {
    return provideJioLocale(contextProvider.get());
  }

  public static JioLocaleModule_ProvideJioLocaleFactory create(Provider<Context> contextProvider) {
    return new JioLocaleModule_ProvideJioLocaleFactory(contextProvider);
  }

  public static JioLocaleManager provideJioLocale(Context context) {
    // A null result from the module method is rejected rather than returned.
    return Preconditions.checkNotNullFromProvides(JioLocaleModule.INSTANCE.provideJioLocale(context));
  }
}
