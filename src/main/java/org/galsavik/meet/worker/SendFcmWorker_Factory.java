/*
 * Builds SendFcmWorker objects: get fetches an FCMRepository from the stored provider on each call
 * and passes it, with the caller's context and worker parameters, to newInstance, which calls the
 * worker's constructor. Unlike CallNotificationWorker_Factory, there is no later field-injection
 * step.
 */
package org.galsavik.meet.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.galsavik.meet.fcm.repository.FCMRepository;

public final class SendFcmWorker_Factory {
  private final Provider<FCMRepository> fcmRepositoryProvider;

  public SendFcmWorker_Factory(Provider<FCMRepository> fcmRepositoryProvider) {
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  public SendFcmWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, fcmRepositoryProvider.get());
  }

  public static SendFcmWorker_Factory create(
      Provider<FCMRepository> fcmRepositoryProvider) {
    return new SendFcmWorker_Factory(fcmRepositoryProvider);
  }

  public static SendFcmWorker newInstance(Context context, WorkerParameters workerParams,
      FCMRepository fcmRepository) {
    return new SendFcmWorker(context, workerParams, fcmRepository);
  }
}
