/*
 * Adapts CallNotificationWorker_Factory to the CallNotificationWorker_AssistedFactory interface:
 * the instance create forwards the context and worker parameters to the delegate's get, and the
 * static create returns a Provider that always yields one fixed Impl.
 */
package org.galsavik.meet.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class CallNotificationWorker_AssistedFactory_Impl implements CallNotificationWorker_AssistedFactory {
  private final CallNotificationWorker_Factory delegateFactory;

  public CallNotificationWorker_AssistedFactory_Impl(CallNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CallNotificationWorker create(Context context, WorkerParameters workerParams) {
    // The delegate adds the other dependencies and sets the audio manager field.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<CallNotificationWorker_AssistedFactory> create(
      CallNotificationWorker_Factory delegateFactory) {
    // Each create call builds one Impl around the given delegate and passes it to InstanceFactory.
    return InstanceFactory.create(new CallNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
