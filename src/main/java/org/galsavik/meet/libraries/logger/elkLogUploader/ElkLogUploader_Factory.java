/*
 * Dagger provider that builds ElkLogUploader directly through its constructor, taking the
 * preferences manager and log repository from injected providers on each get call. It is a second
 * route to the same two-argument constructor that LoggerModule.provideElkLogger calls.
 */
package org.galsavik.meet.libraries.logger.elkLogUploader;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logs.data.LogRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ElkLogUploader_Factory implements Provider {
  private final Provider<SharedPreferencesManager> preferencesProvider;

  private final Provider<LogRepository> repositoryProvider;

  public ElkLogUploader_Factory(Provider<SharedPreferencesManager> preferencesProvider,
      Provider<LogRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ElkLogUploader get() {
    // Each call constructs a new uploader from whatever the two providers return at that moment.
    return newInstance(preferencesProvider.get(), repositoryProvider.get());
  }

  public static ElkLogUploader_Factory create(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<LogRepository> repositoryProvider) {
    return new ElkLogUploader_Factory(preferencesProvider, repositoryProvider);
  }

  public static ElkLogUploader newInstance(SharedPreferencesManager preferences,
      LogRepository repository) {
    return new ElkLogUploader(preferences, repository);
  }
}
