/*
 * Supplies a MessageService that AgoraModule.INSTANCE.provideMessageService builds from an
 * RtmClient, an AgoraRepository, an AgoraChannelMessageCallback and a Logger. Each get() call
 * pulls a value from each of the four providers and hands them on. Whether those values are shared
 * depends on the providers given to create or the constructor. The static provideMessageService
 * does the same step for callers that already hold the instances, and rejects a null result
 * through Preconditions.
 */
package org.galsavik.meet.libraries.agora.di;

import dagger.internal.Preconditions;

import io.agora.rtm.RtmClient;

import javax.inject.Provider;

import org.galsavik.meet.conference.message.MessageService;
import org.galsavik.meet.libraries.agora.AgoraChannelMessageCallback;
import org.galsavik.meet.libraries.agora.data.AgoraRepository;
import org.galsavik.meet.libraries.logger.Logger;

public final class AgoraModule_ProvideMessageServiceFactory implements Provider<MessageService> {
  private final Provider<RtmClient> rtmClientProvider;

  private final Provider<AgoraRepository> repositoryProvider;

  private final Provider<AgoraChannelMessageCallback> channelMessageCallbackProvider;

  private final Provider<Logger> loggerProvider;

  public AgoraModule_ProvideMessageServiceFactory(Provider<RtmClient> rtmClientProvider,
      Provider<AgoraRepository> repositoryProvider,
      Provider<AgoraChannelMessageCallback> channelMessageCallbackProvider,
      Provider<Logger> loggerProvider) {
    this.rtmClientProvider = rtmClientProvider;
    this.repositoryProvider = repositoryProvider;
    this.channelMessageCallbackProvider = channelMessageCallbackProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MessageService get() {
    // Java evaluates the arguments left to right, so the RtmClient provider is resolved before the
    // repository, callback and logger providers.
    return provideMessageService(rtmClientProvider.get(), repositoryProvider.get(), channelMessageCallbackProvider.get(), loggerProvider.get());
  }

  public static AgoraModule_ProvideMessageServiceFactory create(
      Provider<RtmClient> rtmClientProvider, Provider<AgoraRepository> repositoryProvider,
      Provider<AgoraChannelMessageCallback> channelMessageCallbackProvider,
      Provider<Logger> loggerProvider) {
    return new AgoraModule_ProvideMessageServiceFactory(rtmClientProvider, repositoryProvider, channelMessageCallbackProvider, loggerProvider);
  }

  public static MessageService provideMessageService(RtmClient rtmClient, AgoraRepository repository,
      AgoraChannelMessageCallback channelMessageCallback, Logger logger) {
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideMessageService(rtmClient, repository, channelMessageCallback, logger));
  }
}
