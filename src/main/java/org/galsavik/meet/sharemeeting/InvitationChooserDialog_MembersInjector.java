/*
 * Fills the diagnosticsRepository field of an existing InvitationChooserDialog, taking the value
 * from the held provider on each injectMembers call. The static helper lets the dialog factory set
 * the same field with a value it has already resolved.
 */
package org.galsavik.meet.sharemeeting;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class InvitationChooserDialog_MembersInjector implements MembersInjector {
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public InvitationChooserDialog_MembersInjector(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector create(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new InvitationChooserDialog_MembersInjector(diagnosticsRepositoryProvider);
  }

  /**
   * Untyped entry point required by MembersInjector; the cast throws ClassCastException for any
   * other type.
   */
  public void injectMembers(Object instance) {
    injectMembers((InvitationChooserDialog) instance);
  }

  public void injectMembers(InvitationChooserDialog instance) {
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectDiagnosticsRepository(InvitationChooserDialog instance,
      DiagnosticsUtility diagnosticsRepository) {
    // Writes the field directly, replacing any earlier value.
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}
