/*
 * Injects ten dependencies into a signup activity from Dagger providers. The first six are written
 * by the base authentication activity's static injectors. The other four, an HTTP client,
 * preferences, connectivity and an SMS reader, are written by this class's own setters. Compared
 * with the OTP login injector it adds an OkHttpClient and has no environment helper. Building the
 * injector calls no provider; values are fetched only in injectMembers.
 */
package org.galsavik.meet.authentication.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import okhttp3.OkHttpClient;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.authentication.sms.SmsReader;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.jiocloud.helper.JioCloudLogin;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;

import com.clevertap.android.sdk.CleverTapAPI;

public final class SignupActivity_MembersInjector implements MembersInjector {
  /**
   * Feeds the base-class preferences field. It is separate from sharedPreferencesManagerProvider
   * below, so whether both fields hold one instance depends on the binding.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<CleverTapAPI> cleverTapAPIProvider;

  private final Provider<WebSocketManager> webSocketManagerProvider;

  private final Provider<JioCloudLogin> jioCloudLoginProvider;

  private final Provider<JioAppSecurity> jioAppSecurityProvider;

  /**
   * The setter that consumes this provider carries the Default qualifier, marking which
   * OkHttpClient binding the activity field takes.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SmsReader> smsReaderProvider;

  public SignupActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<JioCloudLogin> jioCloudLoginProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SmsReader> smsReaderProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.webSocketManagerProvider = webSocketManagerProvider;
    this.jioCloudLoginProvider = jioCloudLoginProvider;
    this.jioAppSecurityProvider = jioAppSecurityProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.smsReaderProvider = smsReaderProvider;
  }

  /**
   * Takes the same argument order as the constructor. The two SharedPreferencesManager parameters
   * share a type, so swapping them compiles but crosses the fields.
   */
  public static MembersInjector create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<JioCloudLogin> jioCloudLoginProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SmsReader> smsReaderProvider) {
    return new SignupActivity_MembersInjector(preferencesManagerProvider, diagnosticsRepositoryProvider, cleverTapAPIProvider, webSocketManagerProvider, jioCloudLoginProvider, jioAppSecurityProvider, okHttpClientProvider, sharedPreferencesManagerProvider, connectivityManagerProvider, smsReaderProvider);
  }

  /**
   * Entry point for the raw MembersInjector type. Anything other than a SignupActivity throws
   * ClassCastException at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((SignupActivity) instance);
  }

  /**
   * One get per provider per call, with base-class fields first, then the HTTP client,
   * preferences, connectivity and SMS reader. A provider that throws leaves earlier fields set and
   * later ones untouched.
   */
  public void injectMembers(SignupActivity instance) {
    BaseAuthenticationActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectCleverTapAPI(instance, cleverTapAPIProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectWebSocketManager(instance, webSocketManagerProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectJioCloudLogin(instance, jioCloudLoginProvider.get());
    BaseAuthenticationActivity_MembersInjector.injectJioAppSecurity(instance, jioAppSecurityProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectSmsReader(instance, smsReaderProvider.get());
  }

  /**
   * The qualifier annotation records which client binding the field uses; the method body is still
   * a plain assignment.
   */
  @Default
  public static void injectOkHttpClient(SignupActivity instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  /**
   * Setters write straight to the activity's fields, which must be visible to this package. Each
   * can be called alone to set one field.
   */
  public static void injectSharedPreferencesManager(SignupActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectConnectivityManager(SignupActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectSmsReader(SignupActivity instance, SmsReader smsReader) {
    instance.smsReader = smsReader;
  }
}
