/*
 * Fills an OTP login activity's injected fields from ten Dagger providers. Building the injector
 * only stores the providers; each get call happens in injectMembers, which pulls one value per
 * provider and writes it into the activity. The first six values go through the base
 * authentication activity's static injectors and the last four through this class's own setters.
 * Injection must finish before the activity reads any of these fields.
 */
package org.galsavik.meet.authentication.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.authentication.sms.SmsReader;
import org.galsavik.meet.changeenv.ChangeEnvHelper;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.jiocloud.helper.JioCloudLogin;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;

import com.clevertap.android.sdk.CleverTapAPI;

public final class OTPLoginActivity_MembersInjector implements MembersInjector {
  /**
   * Feeds the base-class preferences field. It is a separate provider from
   * sharedPreferencesManagerProvider below, so whether the two fields share one instance depends
   * on how the type is bound.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<CleverTapAPI> cleverTapAPIProvider;

  private final Provider<WebSocketManager> webSocketManagerProvider;

  private final Provider<JioCloudLogin> jioCloudLoginProvider;

  private final Provider<JioAppSecurity> jioAppSecurityProvider;

  /**
   * Second provider of the same type, feeding the subclass's own field rather than the base-class
   * one.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<ChangeEnvHelper> changeEnvProvider;

  private final Provider<SmsReader> smsReaderProvider;

  public OTPLoginActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<JioCloudLogin> jioCloudLoginProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<ChangeEnvHelper> changeEnvProvider, Provider<SmsReader> smsReaderProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.webSocketManagerProvider = webSocketManagerProvider;
    this.jioCloudLoginProvider = jioCloudLoginProvider;
    this.jioAppSecurityProvider = jioAppSecurityProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.changeEnvProvider = changeEnvProvider;
    this.smsReaderProvider = smsReaderProvider;
  }

  /**
   * Takes the same argument order as the constructor. Swapping the two SharedPreferencesManager
   * providers would still compile, since they share a type, but would cross the two fields.
   */
  public static MembersInjector create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<JioCloudLogin> jioCloudLoginProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<ChangeEnvHelper> changeEnvProvider, Provider<SmsReader> smsReaderProvider) {
    return new OTPLoginActivity_MembersInjector(preferencesManagerProvider, diagnosticsRepositoryProvider, cleverTapAPIProvider, webSocketManagerProvider, jioCloudLoginProvider, jioAppSecurityProvider, sharedPreferencesManagerProvider, connectivityManagerProvider, changeEnvProvider, smsReaderProvider);
  }

  /**
   * Entry point for the raw MembersInjector type. Passing anything other than an OTPLoginActivity
   * throws ClassCastException at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((OTPLoginActivity) instance);
  }

  /**
   * Each provider's get runs once per call, so a scoped binding yields its shared instance and an
   * unscoped one a fresh object. Base-class fields are set before subclass fields. If a provider
   * throws, the fields before it stay set and the later ones are left untouched.
   */
  public void injectMembers(OTPLoginActivity instance) {
    BaseAuthenticationActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectCleverTapAPI(instance, cleverTapAPIProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectWebSocketManager(instance, webSocketManagerProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectJioCloudLogin(instance, jioCloudLoginProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectJioAppSecurity(instance, jioAppSecurityProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectChangeEnv(instance, changeEnvProvider.get());
    injectSmsReader(instance, smsReaderProvider.get());
  }

  /**
   * These setters assign straight to the activity's fields, which must therefore be reachable from
   * this package. Each can also be called alone to set a single field.
   */
  public static void injectSharedPreferencesManager(OTPLoginActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectConnectivityManager(OTPLoginActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectChangeEnv(OTPLoginActivity instance, ChangeEnvHelper changeEnv) {
    instance.changeEnv = changeEnv;
  }

  public static void injectSmsReader(OTPLoginActivity instance, SmsReader smsReader) {
    instance.smsReader = smsReader;
  }
}
