/*
 * Adapts NotificationsModule.providesNotificationsRemoteDataSource to javax.inject.Provider. get()
 * fetches an application Context and a NotificationsApiService from two separate providers. It
 * then has the module combine them into a remote data source, typed as the NotificationsDataSource
 * interface.
 */
package org.galsavik.meet.notifications.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.notifications.data.service.NotificationsApiService;
import org.galsavik.meet.notifications.data.source.NotificationsDataSource;

public final class NotificationsModule_ProvidesNotificationsRemoteDataSourceFactory implements Provider<NotificationsDataSource> {
  private final NotificationsModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<NotificationsApiService> apiProvider;

  public NotificationsModule_ProvidesNotificationsRemoteDataSourceFactory(
      NotificationsModule module, Provider<Context> applicationContextProvider,
      Provider<NotificationsApiService> apiProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsDataSource get() {
    // The Context is fetched before the API service, and both are fetched again on each get(). The
    // arguments must stay in the order the module method declares: context first, then api.
    return providesNotificationsRemoteDataSource(module, applicationContextProvider.get(), apiProvider.get());
  }

  public static NotificationsModule_ProvidesNotificationsRemoteDataSourceFactory create(
      NotificationsModule module, Provider<Context> applicationContextProvider,
      Provider<NotificationsApiService> apiProvider) {
    return new NotificationsModule_ProvidesNotificationsRemoteDataSourceFactory(module, applicationContextProvider, apiProvider);
  }

  public static NotificationsDataSource providesNotificationsRemoteDataSource(
      NotificationsModule instance, Context applicationContext, NotificationsApiService api) {
    // A null result from the module method is rejected with NullPointerException before it can be
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationsRemoteDataSource(applicationContext, api));
  }
}
