/*
 * Adapts NotificationsModule.providesWhatsAppNotification to javax.inject.Provider. get() asks its
 * provider for a NotificationsRepository and passes it to the module method through the static
 * helper. The helper returns the new WhatsAppNotification only if it is not null.
 */
package org.galsavik.meet.notifications.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.notifications.data.domain.impls.WhatsAppNotification;
import org.galsavik.meet.notifications.data.repository.NotificationsRepository;

public final class NotificationsModule_ProvidesWhatsAppNotificationFactory implements Provider<WhatsAppNotification> {
  private final NotificationsModule module;

  private final Provider<NotificationsRepository> repositoryProvider;

  public NotificationsModule_ProvidesWhatsAppNotificationFactory(NotificationsModule module,
      Provider<NotificationsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WhatsAppNotification get() {
    // Every get() fetches the repository again and builds a new WhatsAppNotification around it.
    return providesWhatsAppNotification(module, repositoryProvider.get());
  }

  public static NotificationsModule_ProvidesWhatsAppNotificationFactory create(
      NotificationsModule module, Provider<NotificationsRepository> repositoryProvider) {
    return new NotificationsModule_ProvidesWhatsAppNotificationFactory(module, repositoryProvider);
  }

  public static WhatsAppNotification providesWhatsAppNotification(NotificationsModule instance,
      NotificationsRepository repository) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException when the module method
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesWhatsAppNotification(repository));
  }
}
