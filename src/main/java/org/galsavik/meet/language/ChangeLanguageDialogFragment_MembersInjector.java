/*
 * Dagger members injector that fills two fields of ChangeLanguageDialogFragment, a
 * shared-preferences manager and a diagnostics utility, from providers held since construction.
 * The untyped injectMembers casts its argument and forwards to the typed overload. That overload
 * fetches one value from each provider per call and hands it to the static setters. The setters
 * assign the fields directly, so those fields must stay visible to this package.
 */
package org.galsavik.meet.language;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ChangeLanguageDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public ChangeLanguageDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new ChangeLanguageDialogFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider);
  }

  public void injectMembers(Object instance) {
    // Any instance that is not a ChangeLanguageDialogFragment makes this cast throw
    // ClassCastException.
    injectMembers((ChangeLanguageDialogFragment) instance);
  }

  public void injectMembers(ChangeLanguageDialogFragment instance) {
    // Preferences are set before diagnostics, and each call takes fresh values from the providers,
    // so calling again can replace both fields.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
  }

  public static void injectSharedPreferencesManager(ChangeLanguageDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDiagnosticsRepository(ChangeLanguageDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }
}
