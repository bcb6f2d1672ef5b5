/*
 * Adapts NotificationsModule.providesNotificationsLocalDataSource to javax.inject.Provider. get()
 * obtains a SharedPreferencesManager from its provider and passes it to the module, which wraps it
 * in a new NotificationsLocalDataSource. The result is returned typed as the
 * NotificationsDataSource interface.
 */
package org.galsavik.meet.notifications.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.notifications.data.source.NotificationsDataSource;

public final class NotificationsModule_ProvidesNotificationsLocalDataSourceFactory implements Provider<NotificationsDataSource> {
  private final NotificationsModule module;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  public NotificationsModule_ProvidesNotificationsLocalDataSourceFactory(NotificationsModule module,
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationsDataSource get() {
    // The preferences provider is consulted on every get(), so two local sources share storage
    // only if that provider returns the same manager each time.
    return providesNotificationsLocalDataSource(module, preferencesProvider.get());
  }

  public static NotificationsModule_ProvidesNotificationsLocalDataSourceFactory create(
      NotificationsModule module, Provider<SharedPreferencesManager> preferencesProvider) {
    return new NotificationsModule_ProvidesNotificationsLocalDataSourceFactory(module, preferencesProvider);
  }

  public static NotificationsDataSource providesNotificationsLocalDataSource(
      NotificationsModule instance, SharedPreferencesManager preferences) {
    // Preconditions.checkNotNullFromProvides turns a null from the module method into a
    // NullPointerException right here.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationsLocalDataSource(preferences));
  }
}
