/*
 * Adapts NotificationsModule.providesEmailNotification to javax.inject.Provider, so the container
 * can obtain an EmailNotification on demand. get() first asks the repository provider for a
 * NotificationsRepository, then passes it to the module method through the static helper, which
 * rejects a null result.
 */
package org.galsavik.meet.notifications.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.notifications.data.domain.impls.EmailNotification;
import org.galsavik.meet.notifications.data.repository.NotificationsRepository;

public final class NotificationsModule_ProvidesEmailNotificationFactory implements Provider<EmailNotification> {
  private final NotificationsModule module;

  private final Provider<NotificationsRepository> repositoryProvider;

  public NotificationsModule_ProvidesEmailNotificationFactory(NotificationsModule module,
      Provider<NotificationsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmailNotification get() {
    // The repository is fetched anew on each get(), so whether successive EmailNotification
    // objects share a repository depends on the provider passed in.
    return providesEmailNotification(module, repositoryProvider.get());
  }

  public static NotificationsModule_ProvidesEmailNotificationFactory create(
      NotificationsModule module, Provider<NotificationsRepository> repositoryProvider) {
    return new NotificationsModule_ProvidesEmailNotificationFactory(module, repositoryProvider);
  }

  public static EmailNotification providesEmailNotification(NotificationsModule instance,
      NotificationsRepository repository) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
    // returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesEmailNotification(repository));
  }
}
