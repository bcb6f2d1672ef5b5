/*
 * Sets the audio manager field on an existing CallNotificationWorker from a held provider.
 * injectMembers(Object) casts and delegates to the typed overload, which fetches one
 * AudioManagerWrapper and passes it to the static injectAudioManager;
 * CallNotificationWorker_Factory calls that static method directly.
 */
package org.galsavik.meet.worker;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.network.di.qualifier.Default;

public final class CallNotificationWorker_MembersInjector implements MembersInjector {
  private final Provider<AudioManagerWrapper> audioManagerProvider;

  public CallNotificationWorker_MembersInjector(Provider<AudioManagerWrapper> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector create(
      Provider<AudioManagerWrapper> audioManagerProvider) {
    return new CallNotificationWorker_MembersInjector(audioManagerProvider);
  }

  public void injectMembers(Object instance) {
    // An argument that is not a CallNotificationWorker throws ClassCastException here.
    injectMembers((CallNotificationWorker) instance);
  }

  public void injectMembers(CallNotificationWorker instance) {
    injectAudioManager(instance, audioManagerProvider.get());
  }

  @Default
  public static void injectAudioManager(CallNotificationWorker instance,
      AudioManagerWrapper audioManager) {
    // A direct write from another class, so this field cannot be private in
    // CallNotificationWorker.
    instance.audioManager = audioManager;
  }
}
