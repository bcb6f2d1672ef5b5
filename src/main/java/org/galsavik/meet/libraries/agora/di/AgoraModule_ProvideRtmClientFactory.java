/*
 * Supplies the RtmClient that AgoraModule.INSTANCE.provideRtmClient creates from an application
 * Context, an AgoraMessageClientCallback and a SharedPreferencesManager. Nothing is resolved at
 * construction; get() pulls each dependency and delegates to the static provideRtmClient. That
 * method wraps the module call in Dagger's null check, so a module returning null surfaces as an
 * exception when the client is injected.
 */
package org.galsavik.meet.libraries.agora.di;

import android.content.Context;

import dagger.internal.Preconditions;

import io.agora.rtm.RtmClient;

import javax.inject.Provider;

import org.galsavik.meet.libraries.agora.AgoraMessageClientCallback;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class AgoraModule_ProvideRtmClientFactory implements Provider<RtmClient> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AgoraMessageClientCallback> messageClientCallbackProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  public AgoraModule_ProvideRtmClientFactory(Provider<Context> applicationContextProvider,
      Provider<AgoraMessageClientCallback> messageClientCallbackProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.messageClientCallbackProvider = messageClientCallbackProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RtmClient get() {
    // No caching happens here: two get() calls mean two module calls, each with freshly resolved
    // dependencies.
    return provideRtmClient(applicationContextProvider.get(), messageClientCallbackProvider.get(), preferencesProvider.get());
  }

  public static AgoraModule_ProvideRtmClientFactory create(
      Provider<Context> applicationContextProvider,
      Provider<AgoraMessageClientCallback> messageClientCallbackProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new AgoraModule_ProvideRtmClientFactory(applicationContextProvider, messageClientCallbackProvider, preferencesProvider);
  }

  public static RtmClient provideRtmClient(Context applicationContext,
      AgoraMessageClientCallback messageClientCallback, SharedPreferencesManager preferences) {
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideRtmClient(applicationContext, messageClientCallback, preferences));
  }
}
