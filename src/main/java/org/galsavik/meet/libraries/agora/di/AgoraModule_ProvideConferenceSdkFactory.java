/*
 * Supplies the @Agora ConferenceSdkManager by resolving six dependency providers and passing them
 * to AgoraModule.provideConferenceSdk, which builds an AgoraSdkManager. create only stores the
 * providers; resolution happens inside get, so failures in engine or messaging setup surface on
 * get, not at wiring time.
 */
package org.galsavik.meet.libraries.agora.di;

import android.content.Context;

import dagger.internal.Preconditions;

import io.agora.rtc.RtcEngine;

import javax.inject.Provider;

import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.message.MessageService;
import org.galsavik.meet.libraries.agora.AgoraEventHandler;
import org.galsavik.meet.libraries.agora.data.AgoraRepository;
import org.galsavik.meet.libraries.logger.Logger;

public final class AgoraModule_ProvideConferenceSdkFactory implements Provider {
  private final Provider<Context> applicationContextProvider;

  private final Provider<RtcEngine> rtcEngineProvider;

  private final Provider<AgoraEventHandler> agoraEventHandlerProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<AgoraRepository> repositoryProvider;

  private final Provider<Logger> loggerProvider;

  public AgoraModule_ProvideConferenceSdkFactory(Provider<Context> applicationContextProvider,
      Provider<RtcEngine> rtcEngineProvider, Provider<AgoraEventHandler> agoraEventHandlerProvider,
      Provider<MessageService> messageServiceProvider, Provider<AgoraRepository> repositoryProvider,
      Provider<Logger> loggerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.rtcEngineProvider = rtcEngineProvider;
    this.agoraEventHandlerProvider = agoraEventHandlerProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConferenceSdkManager get() {
    // Providers are resolved left to right in constructor order: context, engine, event handler,
    // message service, repository, logger. Each get builds a new manager; whether the engine and
    // message service are new too depends on how their own providers are scoped.
    return provideConferenceSdk(applicationContextProvider.get(), rtcEngineProvider.get(), agoraEventHandlerProvider.get(), messageServiceProvider.get(), repositoryProvider.get(), loggerProvider.get());
  }

  public static AgoraModule_ProvideConferenceSdkFactory create(
      Provider<Context> applicationContextProvider, Provider<RtcEngine> rtcEngineProvider,
      Provider<AgoraEventHandler> agoraEventHandlerProvider,
      Provider<MessageService> messageServiceProvider, Provider<AgoraRepository> repositoryProvider,
      Provider<Logger> loggerProvider) {
    return new AgoraModule_ProvideConferenceSdkFactory(applicationContextProvider, rtcEngineProvider, agoraEventHandlerProvider, messageServiceProvider, repositoryProvider, loggerProvider);
  }

  public static ConferenceSdkManager provideConferenceSdk(Context applicationContext,
      RtcEngine rtcEngine, AgoraEventHandler agoraEventHandler, MessageService messageService,
      AgoraRepository repository, Logger logger) {
    // A null from the module makes checkNotNullFromProvides throw; otherwise the manager is
    // returned as built.
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideConferenceSdk(applicationContext, rtcEngine, agoraEventHandler, messageService, repository, logger));
  }
}
