/*
 * Fills the two injectable fields of a WebinarGuestNameDialog: injectMembers asks each provider
 * for a value and assigns it directly to the dialog's sharedPreferencesManager and
 * webSocketManager fields, which must stay visible to this package. The static setters let the
 * same assignments be made with already resolved values, one field at a time.
 */
package org.galsavik.meet.webinar.dialog;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;

public final class WebinarGuestNameDialog_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<WebSocketManager> webSocketManagerProvider;

  public WebinarGuestNameDialog_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<WebSocketManager> webSocketManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.webSocketManagerProvider = webSocketManagerProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<WebSocketManager> webSocketManagerProvider) {
    return new WebinarGuestNameDialog_MembersInjector(sharedPreferencesManagerProvider, webSocketManagerProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point required by MembersInjector; an argument of any other type throws
    // ClassCastException.
    injectMembers((WebinarGuestNameDialog) instance);
  }

  public void injectMembers(WebinarGuestNameDialog instance) {
    // The preferences manager is resolved and assigned before the socket manager; if resolving the
    // second fails, the first field is already set.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectWebSocketManager(instance, webSocketManagerProvider.get());
  }

  /**
   * Static setter so the field can be assigned without an injector instance.
   */
  public static void injectSharedPreferencesManager(WebinarGuestNameDialog instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  /**
   * Plain field write with no null check, so whatever the provider returned is stored as is.
   */
  public static void injectWebSocketManager(WebinarGuestNameDialog instance,
      WebSocketManager webSocketManager) {
    instance.webSocketManager = webSocketManager;
  }
}
