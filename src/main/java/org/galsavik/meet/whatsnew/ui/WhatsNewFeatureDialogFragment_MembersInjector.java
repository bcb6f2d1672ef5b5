/*
 * Fills the two injected fields of WhatsNewFeatureDialogFragment. It keeps one provider per
 * dependency; injectMembers asks each for a value and writes it straight into the fragment's field
 * through the matching static setter, which can also be called on its own. Because the setters
 * assign the fields directly, those fields must stay visible to this package.
 */
package org.galsavik.meet.whatsnew.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class WhatsNewFeatureDialogFragment_MembersInjector implements MembersInjector<WhatsNewFeatureDialogFragment> {
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public WhatsNewFeatureDialogFragment_MembersInjector(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<WhatsNewFeatureDialogFragment> create(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new WhatsNewFeatureDialogFragment_MembersInjector(diagnosticsRepositoryProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(WhatsNewFeatureDialogFragment instance) {
    // Diagnostics is set before preferences. Each call reads a fresh value from its provider, so
    // whether fragments share an instance depends on the providers supplied.
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectDiagnosticsRepository(WhatsNewFeatureDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    // Overwrites any value already held, and a null argument is stored as is.
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectSharedPreferencesManager(WhatsNewFeatureDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
