/*
 * Adapts NotificationsModule.providesNotificationsRepository to javax.inject.Provider. It holds
 * two providers of the same NotificationsDataSource type, one for the local source and one for the
 * remote source. get() draws one source from each and passes both to the module in
 * local-then-remote order.
 */
package org.galsavik.meet.notifications.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.notifications.data.repository.NotificationsRepository;
import org.galsavik.meet.notifications.data.source.NotificationsDataSource;

public final class NotificationsModule_ProvidesNotificationsRepositoryFactory implements Provider<NotificationsRepository> {
  private final NotificationsModule module;

  /**
   * Both fields share a type, so only their position in the constructor and in get() keeps local
   * and remote from being swapped.
   */
  private final Provider<NotificationsDataSource> localProvider;

  private final Provider<NotificationsDataSource> remoteProvider;

  public NotificationsModule_ProvidesNotificationsRepositoryFactory(NotificationsModule module,
      Provider<NotificationsDataSource> localProvider,
      Provider<NotificationsDataSource> remoteProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public NotificationsRepository get() {
    // The local source is requested before the remote one, matching the parameter order of the
    // module method and of the repository constructor.
    return providesNotificationsRepository(module, localProvider.get(), remoteProvider.get());
  }

  public static NotificationsModule_ProvidesNotificationsRepositoryFactory create(
      NotificationsModule module, Provider<NotificationsDataSource> localProvider,
      Provider<NotificationsDataSource> remoteProvider) {
    return new NotificationsModule_ProvidesNotificationsRepositoryFactory(module, localProvider, remoteProvider);
  }

  public static NotificationsRepository providesNotificationsRepository(NotificationsModule instance,
      NotificationsDataSource local, NotificationsDataSource remote) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationsRepository(local, remote));
  }
}
