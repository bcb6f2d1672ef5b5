/*
 * Sets the pre and diagnosticsRepository fields of a ProfileEditDialogFragment from two Providers
 * for Dagger. The constructor and create only store the providers. Values are pulled on each
 * injectMembers call, and the static helpers write one field each.
 */
package org.galsavik.meet.profile.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ProfileEditDialogFragment_MembersInjector implements MembersInjector<ProfileEditDialogFragment> {
  /**
   * Supplies the SharedPreferencesManager that is stored in the fragment's pre field.
   */
  private final Provider<SharedPreferencesManager> preProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public ProfileEditDialogFragment_MembersInjector(Provider<SharedPreferencesManager> preProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.preProvider = preProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector<ProfileEditDialogFragment> create(
      Provider<SharedPreferencesManager> preProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new ProfileEditDialogFragment_MembersInjector(preProvider, diagnosticsRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileEditDialogFragment instance) {
    // pre is assigned before diagnosticsRepository. If the second get throws, pre has already been
    // written.
    injectPre(instance, preProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectPre(ProfileEditDialogFragment instance, SharedPreferencesManager pre) {
    instance.pre = pre;
  }

  public static void injectDiagnosticsRepository(ProfileEditDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}
