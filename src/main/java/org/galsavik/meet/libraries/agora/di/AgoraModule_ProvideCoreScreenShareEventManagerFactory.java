/*
 * Supplies a CoreSdkEventManager. On each get() call it fetches an AgoraRepository and a Logger
 * from their providers and passes them to AgoraModule.INSTANCE.provideCoreScreenShareEventManager.
 * The static create method builds a provider wired to the two dependency providers. The static
 * provide method does the same work for callers that already hold both instances.
 */
package org.galsavik.meet.libraries.agora.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.screenshare.CoreSdkEventManager;
import org.galsavik.meet.libraries.agora.data.AgoraRepository;
import org.galsavik.meet.libraries.logger.Logger;

public final class AgoraModule_ProvideCoreScreenShareEventManagerFactory implements Provider<CoreSdkEventManager> {
  private final Provider<AgoraRepository> repositoryProvider;

  private final Provider<Logger> loggerProvider;

  public AgoraModule_ProvideCoreScreenShareEventManagerFactory(
      Provider<AgoraRepository> repositoryProvider, Provider<Logger> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CoreSdkEventManager get() {
    return provideCoreScreenShareEventManager(repositoryProvider.get(), loggerProvider.get());
  }

  public static AgoraModule_ProvideCoreScreenShareEventManagerFactory create(
      Provider<AgoraRepository> repositoryProvider, Provider<Logger> loggerProvider) {
    return new AgoraModule_ProvideCoreScreenShareEventManagerFactory(repositoryProvider, loggerProvider);
  }

  public static CoreSdkEventManager provideCoreScreenShareEventManager(
      AgoraRepository repository, Logger logger) {
    // checkNotNullFromProvides throws if the module method returns null, so a null manager fails
    // here rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(AgoraModule.INSTANCE.provideCoreScreenShareEventManager(repository, logger));
  }
}
