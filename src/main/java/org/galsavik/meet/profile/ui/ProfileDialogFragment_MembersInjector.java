/*
 * Fills the sharedPreferencesManager and diagnosticsRepository fields of a ProfileDialogFragment
 * for Dagger. The constructor and create only store the two Providers. Values are requested on
 * each injectMembers call, so whether the fragment gets a shared or a new object depends on those
 * providers. The static inject methods write a single field when a value is already at hand.
 */
package org.galsavik.meet.profile.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ProfileDialogFragment_MembersInjector implements MembersInjector<ProfileDialogFragment> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Supplies the DiagnosticsUtility that is written into the fragment's diagnosticsRepository
   * field.
   */
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public ProfileDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector<ProfileDialogFragment> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new ProfileDialogFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileDialogFragment instance) {
    // The preferences manager is fetched and set before the diagnostics value. If the first get
    // throws, neither field is set.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectSharedPreferencesManager(ProfileDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // This is a plain field write, so the field must be visible from this package. Setting it
    // after the fragment has read it affects only later reads.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDiagnosticsRepository(ProfileDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}
