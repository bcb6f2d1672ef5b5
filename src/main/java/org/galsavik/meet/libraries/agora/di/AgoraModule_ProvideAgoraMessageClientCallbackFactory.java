/*
 * Wraps AgoraModule.provideAgoraMessageClientCallback as a Provider; the callback it builds is the
 * type AgoraModule.provideRtmClient passes to RtmClient.createInstance.
 */
package org.galsavik.meet.libraries.agora.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.agora.AgoraMessageClientCallback;
import org.galsavik.meet.libraries.logger.Logger;

/**
 * Each get() builds a new client callback with the current logger, then passes it through
 * Preconditions.checkNotNullFromProvides.
 */
public final class AgoraModule_ProvideAgoraMessageClientCallbackFactory implements Provider {
  private final Provider<Logger> loggerProvider;

  public AgoraModule_ProvideAgoraMessageClientCallbackFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AgoraMessageClientCallback get() {
    // The logger is resolved on each call, not when create stores its provider, and a new callback
    // is built every time.
    return provideAgoraMessageClientCallback(loggerProvider.get());
  }

  public static AgoraModule_ProvideAgoraMessageClientCallbackFactory create(
      Provider<Logger> loggerProvider) {
    return new AgoraModule_ProvideAgoraMessageClientCallbackFactory(loggerProvider);
  }

  public static AgoraMessageClientCallback provideAgoraMessageClientCallback(Logger logger) {
    // A null from the module fails here with a NullPointerException rather than later in the
    // graph.
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideAgoraMessageClientCallback(logger));
  }
}
