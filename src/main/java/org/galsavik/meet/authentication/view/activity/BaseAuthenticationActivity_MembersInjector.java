/*
 * Writes six dependencies into a BaseAuthenticationActivity. The constructor, or create(), stores
 * one provider per dependency. injectMembers pulls a value from each provider and assigns it
 * through the matching static injectX method, which sets the activity field directly. The
 * providers are asked again on every injectMembers call, so whether the same objects come back
 * depends on their bindings. The static setters can also be called on their own to set a single
 * field.
 */
package org.galsavik.meet.authentication.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.jiocloud.helper.JioCloudLogin;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;

import com.clevertap.android.sdk.CleverTapAPI;

public final class BaseAuthenticationActivity_MembersInjector implements MembersInjector {
  /**
   * There is one provider per injected field, and each name pairs with an injectX setter below.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<CleverTapAPI> cleverTapAPIProvider;

  private final Provider<WebSocketManager> webSocketManagerProvider;

  private final Provider<JioCloudLogin> jioCloudLoginProvider;

  private final Provider<JioAppSecurity> jioAppSecurityProvider;

  /**
   * Only stores the providers. No dependency is requested until injectMembers runs.
   */
  public BaseAuthenticationActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<JioCloudLogin> jioCloudLoginProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.webSocketManagerProvider = webSocketManagerProvider;
    this.jioCloudLoginProvider = jioCloudLoginProvider;
    this.jioAppSecurityProvider = jioAppSecurityProvider;
  }

  /**
   * A static factory equivalent to the constructor, returned as the raw MembersInjector type.
   */
  public static MembersInjector create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<JioCloudLogin> jioCloudLoginProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider) {
    return new BaseAuthenticationActivity_MembersInjector(preferencesManagerProvider, diagnosticsRepositoryProvider, cleverTapAPIProvider, webSocketManagerProvider, jioCloudLoginProvider, jioAppSecurityProvider);
  }

  /**
   * Raw-typed entry point from the MembersInjector interface. Any argument that is not a
   * BaseAuthenticationActivity fails here with a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((BaseAuthenticationActivity) instance);
  }

  /**
   * Fields are filled in a fixed order, preferences manager first and security object last. If a
   * provider throws, every field after it stays unset.
   */
  public void injectMembers(BaseAuthenticationActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectCleverTapAPI(instance, cleverTapAPIProvider.get());
    injectWebSocketManager(instance, webSocketManagerProvider.get());
    injectJioCloudLogin(instance, jioCloudLoginProvider.get());
    injectJioAppSecurity(instance, jioAppSecurityProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package. The activity gets
   * no callback when it changes.
   */
  public static void injectPreferencesManager(BaseAuthenticationActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectDiagnosticsRepository(BaseAuthenticationActivity instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectCleverTapAPI(BaseAuthenticationActivity instance,
      CleverTapAPI cleverTapAPI) {
    instance.cleverTapAPI = cleverTapAPI;
  }

  public static void injectWebSocketManager(BaseAuthenticationActivity instance,
      WebSocketManager webSocketManager) {
    instance.webSocketManager = webSocketManager;
  }

  public static void injectJioCloudLogin(BaseAuthenticationActivity instance,
      JioCloudLogin jioCloudLogin) {
    instance.jioCloudLogin = jioCloudLogin;
  }

  public static void injectJioAppSecurity(BaseAuthenticationActivity instance,
      JioAppSecurity jioAppSecurity) {
    instance.jioAppSecurity = jioAppSecurity;
  }
}
