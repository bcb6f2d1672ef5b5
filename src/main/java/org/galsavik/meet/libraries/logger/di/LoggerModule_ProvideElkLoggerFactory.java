/*
 * Dagger provider for ElkLogUploader that defers to LoggerModule.provideElkLogger. get pulls one
 * preferences manager and one repository from the injected providers, then delegates to the static
 * helper, which rejects a null result.
 */
package org.galsavik.meet.libraries.logger.di;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logger.elkLogUploader.ElkLogUploader;
import org.galsavik.meet.libraries.logs.data.LogRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import dagger.internal.Preconditions;

public final class LoggerModule_ProvideElkLoggerFactory implements Provider {

  private final Provider<SharedPreferencesManager> preferencesProvider;

  private final Provider<LogRepository> repositoryProvider;

  public LoggerModule_ProvideElkLoggerFactory(Provider<SharedPreferencesManager> preferencesProvider,
      Provider<LogRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks both providers afresh, so any scoping of the dependencies is left to them;
   * preferences are fetched before the repository.
   */
  @Override
  public ElkLogUploader get() {
    return provideElkLogger(preferencesProvider.get(), repositoryProvider.get());
  }

  public static LoggerModule_ProvideElkLoggerFactory create(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<LogRepository> repositoryProvider) {
    return new LoggerModule_ProvideElkLoggerFactory(preferencesProvider, repositoryProvider);
  }

  public static ElkLogUploader provideElkLogger(SharedPreferencesManager preferences,
      LogRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null uploader.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideElkLogger(preferences, repository));
  }
}
