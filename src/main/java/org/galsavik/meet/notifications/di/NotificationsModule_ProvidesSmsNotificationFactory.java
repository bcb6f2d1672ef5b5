/*
 * Adapts NotificationsModule.providesSmsNotification to javax.inject.Provider. Each get() obtains
 * a NotificationsRepository from its provider and returns the SmsNotification the module builds
 * around it, after a null check.
 */
package org.galsavik.meet.notifications.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.notifications.data.domain.impls.SmsNotification;
import org.galsavik.meet.notifications.data.repository.NotificationsRepository;

public final class NotificationsModule_ProvidesSmsNotificationFactory implements Provider<SmsNotification> {
  private final NotificationsModule module;

  private final Provider<NotificationsRepository> repositoryProvider;

  public NotificationsModule_ProvidesSmsNotificationFactory(NotificationsModule module,
      Provider<NotificationsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SmsNotification get() {
    // The repository is requested on each get(), so sharing one repository across SmsNotification
    // objects depends on the supplied provider.
    return providesSmsNotification(module, repositoryProvider.get());
  }

  public static NotificationsModule_ProvidesSmsNotificationFactory create(
      NotificationsModule module, Provider<NotificationsRepository> repositoryProvider) {
    return new NotificationsModule_ProvidesSmsNotificationFactory(module, repositoryProvider);
  }

  public static SmsNotification providesSmsNotification(NotificationsModule instance,
      NotificationsRepository repository) {
    // A null from the module method becomes a NullPointerException here instead of reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesSmsNotification(repository));
  }
}
