/*
 * Turns LogModule.provideLogDataSource into a Provider. Each get() reads the context, the
 * preferences and the API from their providers and builds a new LogRemoteDataSource. Nothing is
 * cached, so each call may also build a new API service upstream.
 */
package org.galsavik.meet.libraries.logs.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logs.data.api.LogApiService;
import org.galsavik.meet.libraries.logs.data.source.LogDataSource;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class LogModule_ProvideLogDataSourceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  private final Provider<LogApiService> apiProvider;

  public LogModule_ProvideLogDataSourceFactory(Provider<Context> applicationContextProvider,
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<LogApiService> apiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LogDataSource get() {
    // The three values are passed in the same order as the module's parameters, context then
    // preferences then API; swapping the two Provider arguments in create would still compile only
    // if their types matched, which they do not here.
    return provideLogDataSource(applicationContextProvider.get(), preferencesProvider.get(), apiProvider.get());
  }

  /**
   * create only stores the providers, and none of them is called until get().
   */
  public static LogModule_ProvideLogDataSourceFactory create(
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<LogApiService> apiProvider) {
    return new LogModule_ProvideLogDataSourceFactory(applicationContextProvider, preferencesProvider, apiProvider);
  }

  public static LogDataSource provideLogDataSource(Context applicationContext,
      SharedPreferencesManager preferences, LogApiService api) {
    // A null from the module is rejected here with an exception rather than handed on.
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideLogDataSource(applicationContext, preferences, api));
  }
}
