/*
 * Exposes AgoraModule.provideAgoraEventHandler as a Provider over two dependency providers, stored
 * at create time and resolved only when get runs; the static method lets other code call the
 * module without holding a factory object.
 */
package org.galsavik.meet.libraries.agora.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.libraries.agora.AgoraEventHandler;
import org.galsavik.meet.libraries.agora.data.AgoraRepository;
import org.galsavik.meet.libraries.logger.Logger;

public final class AgoraModule_ProvideAgoraEventHandlerFactory implements Provider {
  /**
   * The providers are kept rather than their values, so each get sees whatever they supply at that
   * moment.
   */
  private final Provider<AgoraRepository> repositoryProvider;

  private final Provider<Logger> loggerProvider;

  public AgoraModule_ProvideAgoraEventHandlerFactory(Provider<AgoraRepository> repositoryProvider,
      Provider<Logger> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AgoraEventHandler get() {
    // Each call builds a fresh handler, so two gets yield two handlers unless the component caches
    // one.
    return provideAgoraEventHandler(repositoryProvider.get(), loggerProvider.get());
  }

  public static AgoraModule_ProvideAgoraEventHandlerFactory create(
      Provider<AgoraRepository> repositoryProvider, Provider<Logger> loggerProvider) {
    return new AgoraModule_ProvideAgoraEventHandlerFactory(repositoryProvider, loggerProvider);
  }

  /**
   * The handler is built before Preconditions.checkNotNullFromProvides sees it and is returned as
   * built. Repository and logger go to the constructor in that order.
   */
  public static AgoraEventHandler provideAgoraEventHandler(AgoraRepository repository,
      Logger logger) {
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideAgoraEventHandler(repository, logger));
  }
}
