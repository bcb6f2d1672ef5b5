/*
 * Populates a ChatContactInfoDialogFragment's four fields from their own Providers: shared
 * preferences, diagnostics, the socket API adapter and the web socket manager. The constructor and
 * create() only store the Providers. injectMembers then pulls one value from each Provider and
 * passes it to a matching static setter, which assigns the fragment field directly. A caller can
 * also use a setter alone to assign one field from a value it already has.
 */
package org.galsavik.meet.chat.ui;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class ChatContactInfoDialogFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  private final Provider<WebSocketManager> webSocketManagerProvider;

  public ChatContactInfoDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<WebSocketManager> webSocketManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
    this.webSocketManagerProvider = webSocketManagerProvider;
  }

  public static dagger.MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<WebSocketManager> webSocketManagerProvider) {
    return new ChatContactInfoDialogFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider, socketApiAdapterProvider, webSocketManagerProvider);
  }

  /**
   * Satisfies the untyped dagger.MembersInjector contract; anything other than a
   * ChatContactInfoDialogFragment fails with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ChatContactInfoDialogFragment) instance);
  }

  /**
   * Fields are set in a fixed order: preferences, diagnostics, socket adapter, then web socket
   * manager, with one get() per Provider per call. If a get() throws, the fields before it are
   * already set and the rest stay untouched.
   */
  public void injectMembers(ChatContactInfoDialogFragment instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
    injectWebSocketManager(instance, webSocketManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(ChatContactInfoDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDiagnosticsRepository(ChatContactInfoDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  /**
   * Like the other setters, this assigns without a null check, so a null argument leaves the field
   * null.
   */
  public static void injectSocketApiAdapter(ChatContactInfoDialogFragment instance,
      SocketApiAdapter socketApiAdapter) {
    instance.socketApiAdapter = socketApiAdapter;
  }

  public static void injectWebSocketManager(ChatContactInfoDialogFragment instance,
      WebSocketManager webSocketManager) {
    instance.webSocketManager = webSocketManager;
  }
}
