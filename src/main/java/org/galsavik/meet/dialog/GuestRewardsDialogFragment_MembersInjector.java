/*
 * Sets the DiagnosticsUtility dependency on a GuestRewardsDialogFragment by direct field
 * assignment, taking the value from a Provider each time injection runs.
 */
package org.galsavik.meet.dialog;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class GuestRewardsDialogFragment_MembersInjector implements MembersInjector<GuestRewardsDialogFragment> {
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public GuestRewardsDialogFragment_MembersInjector(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector<GuestRewardsDialogFragment> create(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new GuestRewardsDialogFragment_MembersInjector(diagnosticsRepositoryProvider);
  }

  @Override
  public void injectMembers(GuestRewardsDialogFragment instance) {
    // Provider.get runs on every injectMembers call, so whether fragments share one instance
    // depends on the provider's scope.
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectDiagnosticsRepository(GuestRewardsDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    // Assigning the field from this class requires it to be non-private and visible in this
    // package.
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}
