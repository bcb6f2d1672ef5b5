/*
 * Fills an IntroductionActivity's injected fields from five providers. The two fields inherited
 * from the base activity are set first through BaseActivity_MembersInjector, then the activity's
 * own diagnostics, connectivity and web-socket fields through the static setters here. Every
 * provider is asked again each time injectMembers runs, so the scope of each binding decides
 * whether instances are shared between activities.
 */
package org.galsavik.meet.introduction.views;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.common.util.BaseActivity_MembersInjector;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;

public final class IntroductionActivity_MembersInjector implements MembersInjector {
  /**
   * Each provider matches one injected field; the constructor stores them in the same order that
   * create receives them.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<JioAppSecurity> jioAppSecurityProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WebSocketManager> webSocketManagerProvider;

  public IntroductionActivity_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WebSocketManager> webSocketManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.jioAppSecurityProvider = jioAppSecurityProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.webSocketManagerProvider = webSocketManagerProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WebSocketManager> webSocketManagerProvider) {
    // Argument order matters: preferences, security, diagnostics, connectivity, then web socket,
    // matching the constructor.
    return new IntroductionActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider, diagnosticsRepositoryProvider, connectivityManagerProvider, webSocketManagerProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point for the raw MembersInjector interface; an argument that is not an
    // IntroductionActivity throws ClassCastException.
    injectMembers((IntroductionActivity) instance);
  }

  public void injectMembers(IntroductionActivity instance) {
    // Inherited fields are set before the subclass's own fields.
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectJioAppSecurity(instance, jioAppSecurityProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectWebSocketManager(instance, webSocketManagerProvider.get());
  }

  /**
   * These setters write the fields directly, so the fields must stay visible to this package;
   * being static, they can be called without building an injector.
   */
  public static void injectConnectivityManager(IntroductionActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectDiagnosticsRepository(IntroductionActivity instance,
      DiagnosticsUtility diagnosticsRepository) {
    // The DiagnosticsUtility instance is stored in the field named diagnosticsRepository.
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectWebSocketManager(IntroductionActivity instance,
      WebSocketManager webSocketManager) {
    instance.webSocketManager = webSocketManager;
  }
}
