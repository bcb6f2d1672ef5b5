/*
 * Implements the worker factory by forwarding each create call to LogUploadWorker_Factory, which
 * adds the injected log repository to the context and parameters.
 */
package org.galsavik.meet.libraries.logs;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class LogUploadWorker_AssistedFactory_Impl implements LogUploadWorker_AssistedFactory {
  private final LogUploadWorker_Factory delegateFactory;

  public LogUploadWorker_AssistedFactory_Impl(LogUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LogUploadWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<LogUploadWorker_AssistedFactory> create(
      LogUploadWorker_Factory delegateFactory) {
    // Wraps the single implementation so every lookup returns the same factory object.
    return InstanceFactory.create(new LogUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
