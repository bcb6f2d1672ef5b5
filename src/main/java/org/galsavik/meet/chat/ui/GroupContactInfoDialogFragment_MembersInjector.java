/*
 * Populates a GroupContactInfoDialogFragment's shared preferences, socket API adapter,
 * connectivity manager and diagnostics fields from four Providers. The constructor and create()
 * keep the Providers. injectMembers draws one value from each Provider and routes it through a
 * static setter that writes the fragment field directly. Because the setters are public and
 * static, a caller can assign a single field without building an injector.
 */
package org.galsavik.meet.chat.ui;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class GroupContactInfoDialogFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  /**
   * This ConnectivityManager is the type imported from the project's conference util package, not
   * android.net.ConnectivityManager.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public GroupContactInfoDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static dagger.MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new GroupContactInfoDialogFragment_MembersInjector(sharedPreferencesManagerProvider, socketApiAdapterProvider, connectivityManagerProvider, diagnosticsRepositoryProvider);
  }

  /**
   * Entry point for the untyped dagger.MembersInjector interface; because it casts, a wrong
   * argument type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((GroupContactInfoDialogFragment) instance);
  }

  /**
   * The order here is preferences, socket adapter, connectivity, then diagnostics, which differs
   * from the chat contact injector. Each Provider is asked once per call, and a throwing get()
   * leaves earlier fields set and later ones unset.
   */
  public void injectMembers(GroupContactInfoDialogFragment instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectSharedPreferencesManager(GroupContactInfoDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectSocketApiAdapter(GroupContactInfoDialogFragment instance,
      SocketApiAdapter socketApiAdapter) {
    instance.socketApiAdapter = socketApiAdapter;
  }

  /**
   * Plain field write with no null check; the field must be reachable from this package for this
   * to compile.
   */
  public static void injectConnectivityManager(GroupContactInfoDialogFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectDiagnosticsRepository(GroupContactInfoDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}
