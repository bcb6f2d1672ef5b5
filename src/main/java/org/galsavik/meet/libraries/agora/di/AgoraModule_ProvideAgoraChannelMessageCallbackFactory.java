/*
 * Adapts AgoraModule.provideAgoraChannelMessageCallback to javax.inject.Provider so the component
 * can request the callback lazily; create only stores the logger provider, and nothing is built
 * until get runs.
 */
package org.galsavik.meet.libraries.agora.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.agora.AgoraChannelMessageCallback;
import org.galsavik.meet.libraries.logger.Logger;

/**
 * Each get() asks the module for a new callback with the current logger. The result passes through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class AgoraModule_ProvideAgoraChannelMessageCallbackFactory implements Provider {
  private final Provider<Logger> loggerProvider;

  public AgoraModule_ProvideAgoraChannelMessageCallbackFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AgoraChannelMessageCallback get() {
    // The logger is fetched anew on each call rather than once at create time.
    return provideAgoraChannelMessageCallback(loggerProvider.get());
  }

  public static AgoraModule_ProvideAgoraChannelMessageCallbackFactory create(
      Provider<Logger> loggerProvider) {
    return new AgoraModule_ProvideAgoraChannelMessageCallbackFactory(loggerProvider);
  }

  public static AgoraChannelMessageCallback provideAgoraChannelMessageCallback(Logger logger) {
    // If the module returned null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing null on to the graph.
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideAgoraChannelMessageCallback(logger));
  }
}
