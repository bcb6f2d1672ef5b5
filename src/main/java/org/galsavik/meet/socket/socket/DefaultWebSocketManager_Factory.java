/*
 * Supplies DefaultWebSocketManager instances to dependency injection by holding one Provider per
 * constructor dependency and resolving them only when get() is called. Each get() call fetches the
 * four dependencies afresh and constructs a new manager, and the class itself keeps no instance.
 * The static create and newInstance helpers let callers build the factory or the manager directly
 * without going through get().
 */
package org.galsavik.meet.socket.socket;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.appconfig.data.repository.AppConfigRepository;
import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultWebSocketManager_Factory implements Provider<DefaultWebSocketManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> preProvider;

  private final Provider<AppConfigRepository> repositoryProvider;

  private final Provider<ISocketMessage> socketMessageImplementorProvider;

  public DefaultWebSocketManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> preProvider,
      Provider<AppConfigRepository> repositoryProvider,
      Provider<ISocketMessage> socketMessageImplementorProvider) {
    this.contextProvider = contextProvider;
    this.preProvider = preProvider;
    this.repositoryProvider = repositoryProvider;
    this.socketMessageImplementorProvider = socketMessageImplementorProvider;
  }

  @Override
  public DefaultWebSocketManager get() {
    // Providers are resolved here, not in the constructor, so a provider may be wired before the
    // object it supplies can be built. The argument order must match the DefaultWebSocketManager
    // constructor.
    return newInstance(contextProvider.get(), preProvider.get(), repositoryProvider.get(), socketMessageImplementorProvider.get());
  }

  public static DefaultWebSocketManager_Factory create(
      Provider<Context> contextProvider, Provider<SharedPreferencesManager> preProvider,
      Provider<AppConfigRepository> repositoryProvider,
      Provider<ISocketMessage> socketMessageImplementorProvider) {
    return new DefaultWebSocketManager_Factory(contextProvider, preProvider, repositoryProvider, socketMessageImplementorProvider);
  }

  public static DefaultWebSocketManager newInstance(Context context,
      SharedPreferencesManager pre, AppConfigRepository repository,
      ISocketMessage socketMessageImplementor) {
    return new DefaultWebSocketManager(context, pre, repository, socketMessageImplementor);
  }
}
