/*
 * Supplies AudioManagerWrapper objects by passing a Context from the injected provider to
 * AudioModule.INSTANCE. Both get and the static provideAudioManagerWrapper lead to the same module
 * method, so each call builds a new DefaultAudioManagerWrapper.
 */
package org.galsavik.meet.libraries.audio.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.libraries.audio.AudioManagerWrapper;

import dagger.internal.Preconditions;

public final class AudioModule_ProvideAudioManagerWrapperFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  public AudioModule_ProvideAudioManagerWrapperFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AudioManagerWrapper get() {
    return provideAudioManagerWrapper(applicationContextProvider.get());
  }

  public static AudioModule_ProvideAudioManagerWrapperFactory create(
      Provider<Context> applicationContextProvider) {
    return new AudioModule_ProvideAudioManagerWrapperFactory(applicationContextProvider);
  }

  public static AudioManagerWrapper provideAudioManagerWrapper(Context applicationContext) {
    // checkNotNullFromProvides throws if the module returns null, so callers of this factory never
    // get a null wrapper.
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideAudioManagerWrapper(applicationContext));
  }
}
