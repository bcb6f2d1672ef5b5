/*
 * Supplies SocketApiAdapter instances by holding Providers for its repository, preferences,
 * context and web socket manager, and resolving all four on each get(), so every call yields a new
 * adapter. WebSocketManager.setWebinarDetails takes a SocketApiAdapter while this adapter takes a
 * WebSocketManager. Routing the manager through a Provider defers fetching it until get() runs.
 */
package org.galsavik.meet.socket.socket;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.data.repository.SocketRepository;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocketApiAdapter_Factory implements Provider<SocketApiAdapter> {
  private final Provider<SocketRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> preProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WebSocketManager> webSocketManagerProvider;

  public SocketApiAdapter_Factory(Provider<SocketRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preProvider, Provider<Context> contextProvider,
      Provider<WebSocketManager> webSocketManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preProvider = preProvider;
    this.contextProvider = contextProvider;
    this.webSocketManagerProvider = webSocketManagerProvider;
  }

  @Override
  public SocketApiAdapter get() {
    return newInstance(repositoryProvider.get(), preProvider.get(), contextProvider.get(), webSocketManagerProvider.get());
  }

  public static SocketApiAdapter_Factory create(Provider<SocketRepository> repositoryProvider,
      Provider<SharedPreferencesManager> preProvider, Provider<Context> contextProvider,
      Provider<WebSocketManager> webSocketManagerProvider) {
    return new SocketApiAdapter_Factory(repositoryProvider, preProvider, contextProvider, webSocketManagerProvider);
  }

  public static SocketApiAdapter newInstance(SocketRepository repository,
      SharedPreferencesManager pre, Context context, WebSocketManager webSocketManager) {
    // The four parameter types all differ, so any mismatch with the SocketApiAdapter constructor's
    // order fails to compile rather than passing a wrong dependency.
    return new SocketApiAdapter(repository, pre, context, webSocketManager);
  }
}
