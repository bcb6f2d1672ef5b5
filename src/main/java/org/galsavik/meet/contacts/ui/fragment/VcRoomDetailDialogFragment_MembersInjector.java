/*
 * Fills three fields of a VcRoomDetailDialogFragment under Dagger's MembersInjector contract: a
 * SharedPreferencesManager, a DiagnosticsUtility held under the name diagnosticsRepository, and a
 * SocketApiAdapter. The constructor, or create, keeps one Provider for each. injectMembers asks
 * each provider for a value and passes it to the public static setter for that field. Each setter
 * assigns directly with no null check, so a setter can also be called alone.
 */
package org.galsavik.meet.contacts.ui.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class VcRoomDetailDialogFragment_MembersInjector implements MembersInjector<VcRoomDetailDialogFragment> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  public VcRoomDetailDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
  }

  public static MembersInjector<VcRoomDetailDialogFragment> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider) {
    return new VcRoomDetailDialogFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider, socketApiAdapterProvider);
  }

  @Override
  public void injectMembers(VcRoomDetailDialogFragment instance) {
    // Providers are asked in field order. A failure from one get leaves earlier fields set and
    // later ones untouched.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
  }

  public static void injectSharedPreferencesManager(VcRoomDetailDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDiagnosticsRepository(VcRoomDetailDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectSocketApiAdapter(VcRoomDetailDialogFragment instance,
      SocketApiAdapter socketApiAdapter) {
    instance.socketApiAdapter = socketApiAdapter;
  }
}
