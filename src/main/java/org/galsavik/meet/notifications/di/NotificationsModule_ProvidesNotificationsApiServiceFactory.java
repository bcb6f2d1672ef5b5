/*
 * Adapts NotificationsModule.providesNotificationsApiService to javax.inject.Provider. Each get()
 * pulls a Retrofit instance from its provider and has the module build the service from it, with a
 * null check on the result.
 */
package org.galsavik.meet.notifications.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.notifications.data.service.NotificationsApiService;

import retrofit2.Retrofit;

public final class NotificationsModule_ProvidesNotificationsApiServiceFactory implements Provider<NotificationsApiService> {
  private final NotificationsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationsModule_ProvidesNotificationsApiServiceFactory(NotificationsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApiService get() {
    // A fresh Retrofit lookup happens per call, and the module method creates a new service object
    // each time it runs.
    return providesNotificationsApiService(module, retrofitProvider.get());
  }

  public static NotificationsModule_ProvidesNotificationsApiServiceFactory create(
      NotificationsModule module, Provider<Retrofit> retrofitProvider) {
    return new NotificationsModule_ProvidesNotificationsApiServiceFactory(module, retrofitProvider);
  }

  public static NotificationsApiService providesNotificationsApiService(NotificationsModule instance,
      Retrofit retrofit) {
    // This fails with NullPointerException if the module method returns null, rather than handing
    // null to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationsApiService(retrofit));
  }
}
