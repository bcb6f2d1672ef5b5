/*
 * Turns LogModule.provideLogRepository into a Provider. Each get() reads the context and the data
 * source and builds a new DefaultLogRepository, with no caching in this class.
 */
package org.galsavik.meet.libraries.logs.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logs.data.LogRepository;
import org.galsavik.meet.libraries.logs.data.source.LogDataSource;

public final class LogModule_ProvideLogRepositoryFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LogDataSource> remoteSourceProvider;

  public LogModule_ProvideLogRepositoryFactory(Provider<Context> applicationContextProvider,
      Provider<LogDataSource> remoteSourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public LogRepository get() {
    // Unless remoteSourceProvider caches, this call rebuilds the whole chain: data source, API
    // service and the Retrofit lookup.
    return provideLogRepository(applicationContextProvider.get(), remoteSourceProvider.get());
  }

  public static LogModule_ProvideLogRepositoryFactory create(
      Provider<Context> applicationContextProvider,
      Provider<LogDataSource> remoteSourceProvider) {
    // No provider is read at creation, only in get().
    return new LogModule_ProvideLogRepositoryFactory(applicationContextProvider, remoteSourceProvider);
  }

  public static LogRepository provideLogRepository(Context applicationContext,
      LogDataSource remoteSource) {
    // A null repository from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideLogRepository(applicationContext, remoteSource));
  }
}
