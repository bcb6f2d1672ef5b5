/*
 * Builds LogUploadWorker objects by combining the runtime context and worker parameters with a log
 * repository drawn from the injected provider.
 */
package org.galsavik.meet.libraries.logs;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.galsavik.meet.libraries.logs.data.LogRepository;

public final class LogUploadWorker_Factory {
  private final Provider<LogRepository> repositoryProvider;

  public LogUploadWorker_Factory(Provider<LogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public LogUploadWorker get(Context appContext, WorkerParameters params) {
    // The repository is requested anew for each worker, so its lifetime depends on the provider's
    // own scope.
    return newInstance(appContext, params, repositoryProvider.get());
  }

  public static LogUploadWorker_Factory create(Provider<LogRepository> repositoryProvider) {
    return new LogUploadWorker_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold all three arguments.
   */
  public static LogUploadWorker newInstance(Context appContext, WorkerParameters params,
      LogRepository repository) {
    return new LogUploadWorker(appContext, params, repository);
  }
}
