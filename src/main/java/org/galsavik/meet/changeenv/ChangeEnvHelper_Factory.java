/*
 * Builds ChangeEnvHelper instances for dependency injection: get pulls a context and a
 * SharedPreferencesManager from their providers on each call and hands them to newInstance, so
 * every call yields a new helper. create only wraps the two providers, while newInstance builds a
 * helper directly from values the caller already has.
 */
package org.galsavik.meet.changeenv;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ChangeEnvHelper_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ChangeEnvHelper_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ChangeEnvHelper get() {
    return newInstance(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ChangeEnvHelper_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ChangeEnvHelper_Factory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static ChangeEnvHelper newInstance(Context context,
      SharedPreferencesManager sharedPreferencesManager) {
    return new ChangeEnvHelper(context, sharedPreferencesManager);
  }
}
