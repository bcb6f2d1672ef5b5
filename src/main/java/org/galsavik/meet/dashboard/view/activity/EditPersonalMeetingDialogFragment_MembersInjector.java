/*
 * Hilt member injector for EditPersonalMeetingDialogFragment. It holds providers for the
 * diagnostics utility and the shared preferences manager. For each fragment instance, it asks each
 * provider for a value and writes that value straight into the fragment's fields.
 */
package org.galsavik.meet.dashboard.view.activity;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class EditPersonalMeetingDialogFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public EditPersonalMeetingDialogFragment_MembersInjector(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static dagger.MembersInjector create(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new EditPersonalMeetingDialogFragment_MembersInjector(diagnosticsRepositoryProvider, sharedPreferencesManagerProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point from dagger.MembersInjector. Passing anything other than an
    // EditPersonalMeetingDialogFragment throws ClassCastException.
    injectMembers((EditPersonalMeetingDialogFragment) instance);
  }

  /**
   * Each call asks both providers again, so whether fragments share one instance depends on the
   * providers' scope. Diagnostics is set before preferences.
   */
  public void injectMembers(EditPersonalMeetingDialogFragment instance) {
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  /**
   * These static setters assign the fields directly, so those fields must stay accessible from
   * this package.
   */
  public static void injectDiagnosticsRepository(
      EditPersonalMeetingDialogFragment instance, DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectSharedPreferencesManager(
      EditPersonalMeetingDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
