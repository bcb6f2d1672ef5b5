/*
 * Fills the pre-login settings dialog fragment's four injected fields from Dagger providers.
 * Building the injector only stores the providers. injectMembers takes one value from each, in
 * turn, and writes it through a matching static setter. Unlike the activity injectors, no
 * base-class injector is called, so all four fields are set by this class.
 */
package org.galsavik.meet.authentication.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.sharemeeting.InvitationChooserDialog;
import org.galsavik.meet.updateversion.AppUpdateCheck;

public final class PreLoginSettingsDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<AppUpdateCheck> appUpdateCheckProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<InvitationChooserDialog> invitationDialogProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public PreLoginSettingsDialogFragment_MembersInjector(
      Provider<AppUpdateCheck> appUpdateCheckProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<InvitationChooserDialog> invitationDialogProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.appUpdateCheckProvider = appUpdateCheckProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.invitationDialogProvider = invitationDialogProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Takes the same argument order as the constructor. Providers are stored here and not invoked
   * until injection.
   */
  public static MembersInjector create(
      Provider<AppUpdateCheck> appUpdateCheckProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<InvitationChooserDialog> invitationDialogProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new PreLoginSettingsDialogFragment_MembersInjector(appUpdateCheckProvider, diagnosticsRepositoryProvider, invitationDialogProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Entry point for the raw MembersInjector type. Anything other than a
   * PreLoginSettingsDialogFragment throws ClassCastException at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((PreLoginSettingsDialogFragment) instance);
  }

  /**
   * Order is app-update check, diagnostics, invitation dialog, then shared preferences, with one
   * get per provider per call. If a provider throws, the fields set before it remain and the rest
   * stay unset.
   */
  public void injectMembers(PreLoginSettingsDialogFragment instance) {
    injectAppUpdateCheck(instance, appUpdateCheckProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectInvitationDialog(instance, invitationDialogProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  /**
   * Each setter is a plain field assignment, so the target fields must be visible to this package.
   * The setters can be called on their own to set one field.
   */
  public static void injectAppUpdateCheck(PreLoginSettingsDialogFragment instance,
      AppUpdateCheck appUpdateCheck) {
    instance.appUpdateCheck = appUpdateCheck;
  }

  public static void injectDiagnosticsRepository(PreLoginSettingsDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectInvitationDialog(PreLoginSettingsDialogFragment instance,
      InvitationChooserDialog invitationDialog) {
    instance.invitationDialog = invitationDialog;
  }

  public static void injectSharedPreferencesManager(PreLoginSettingsDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
