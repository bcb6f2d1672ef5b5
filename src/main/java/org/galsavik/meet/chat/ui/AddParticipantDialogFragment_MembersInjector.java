/*
 * Fills an AddParticipantDialogFragment's shared preferences and diagnostics fields from two
 * Providers that the injector holds for its whole lifetime. injectMembers takes one value from
 * each Provider per call and passes it to a static setter. A caller can also use those setters
 * alone to assign one field from a value it already has.
 */
package org.galsavik.meet.chat.ui;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class AddParticipantDialogFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public AddParticipantDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static dagger.MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new AddParticipantDialogFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider);
  }

  /**
   * Entry point for the untyped dagger.MembersInjector contract; any argument that is not an
   * AddParticipantDialogFragment throws ClassCastException at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((AddParticipantDialogFragment) instance);
  }

  /**
   * Each call asks each Provider once, preferences first; whether the fragment gets a fresh or a
   * shared object depends on that Provider's binding.
   */
  public void injectMembers(AddParticipantDialogFragment instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectSharedPreferencesManager(
      AddParticipantDialogFragment instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDiagnosticsRepository(AddParticipantDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}
