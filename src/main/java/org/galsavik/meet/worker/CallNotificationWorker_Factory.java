/*
 * Builds CallNotificationWorker objects in two stages: get passes the caller's context and worker
 * parameters, plus a shared-preferences manager and socket adapter, to the constructor through
 * newInstance, then sets the audio manager field through CallNotificationWorker_MembersInjector.
 * The three providers are stored at construction and each is asked once per get call. newInstance
 * alone skips the second stage, so a worker it returns has no audio manager assigned.
 */
package org.galsavik.meet.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class CallNotificationWorker_Factory {
  /**
   * Providers are kept instead of values so each get fetches its dependencies at that moment.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  private final Provider<AudioManagerWrapper> audioManagerProvider;

  public CallNotificationWorker_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<AudioManagerWrapper> audioManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  public CallNotificationWorker get(Context context, WorkerParameters workerParams) {
    CallNotificationWorker instance = newInstance(context, workerParams, sharedPreferencesManagerProvider.get(), socketApiAdapterProvider.get());
    // Must run after the constructor returns, since the field is written on the finished instance.
    CallNotificationWorker_MembersInjector.injectAudioManager(instance, audioManagerProvider.get());
    return instance;
  }

  public static CallNotificationWorker_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<AudioManagerWrapper> audioManagerProvider) {
    return new CallNotificationWorker_Factory(sharedPreferencesManagerProvider, socketApiAdapterProvider, audioManagerProvider);
  }

  public static CallNotificationWorker newInstance(Context context, WorkerParameters workerParams,
      SharedPreferencesManager sharedPreferencesManager, SocketApiAdapter socketApiAdapter) {
    return new CallNotificationWorker(context, workerParams, sharedPreferencesManager, socketApiAdapter);
  }
}
