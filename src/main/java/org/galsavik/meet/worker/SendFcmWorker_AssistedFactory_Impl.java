/*
 * Adapts SendFcmWorker_Factory to the SendFcmWorker_AssistedFactory interface: the instance create
 * forwards the context and worker parameters to the delegate's get, and the static create returns
 * a Provider that yields one fixed Impl.
 */
package org.galsavik.meet.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SendFcmWorker_AssistedFactory_Impl implements SendFcmWorker_AssistedFactory {
  private final SendFcmWorker_Factory delegateFactory;

  public SendFcmWorker_AssistedFactory_Impl(SendFcmWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendFcmWorker create(Context context, WorkerParameters workerParams) {
    // The delegate adds the FCM repository.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<SendFcmWorker_AssistedFactory> create(
      SendFcmWorker_Factory delegateFactory) {
    // Each create call builds one Impl around the given delegate and passes it to InstanceFactory.
    return InstanceFactory.create(new SendFcmWorker_AssistedFactory_Impl(delegateFactory));
  }
}
