/*
 * Supplies the RtcEngine that AgoraModule.INSTANCE.provideRtcEngine builds from an application
 * Context, an AgoraEventHandler and a SharedPreferencesManager. The constructor only stores the
 * three providers. get() resolves them and calls the module method every time it runs, and this
 * class caches nothing. provideRtcEngine exposes the same step to direct callers.
 */
package org.galsavik.meet.libraries.agora.di;

import android.content.Context;

import dagger.internal.Preconditions;

import io.agora.rtc.RtcEngine;

import javax.inject.Provider;

import org.galsavik.meet.libraries.agora.AgoraEventHandler;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class AgoraModule_ProvideRtcEngineFactory implements Provider<RtcEngine> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AgoraEventHandler> agoraEventHandlerProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  public AgoraModule_ProvideRtcEngineFactory(Provider<Context> applicationContextProvider,
      Provider<AgoraEventHandler> agoraEventHandlerProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.agoraEventHandlerProvider = agoraEventHandlerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RtcEngine get() {
    return provideRtcEngine(applicationContextProvider.get(), agoraEventHandlerProvider.get(), preferencesProvider.get());
  }

  public static AgoraModule_ProvideRtcEngineFactory create(
      Provider<Context> applicationContextProvider,
      Provider<AgoraEventHandler> agoraEventHandlerProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new AgoraModule_ProvideRtcEngineFactory(applicationContextProvider, agoraEventHandlerProvider, preferencesProvider);
  }

  public static RtcEngine provideRtcEngine(Context applicationContext,
      AgoraEventHandler agoraEventHandler, SharedPreferencesManager preferences) {
    // If the module returns a null engine, Dagger's null check throws here, so get() never hands
    // null to a caller.
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideRtcEngine(applicationContext, agoraEventHandler, preferences));
  }
}
