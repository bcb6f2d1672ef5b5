/*
 * Builds SettingsViewModel instances from two providers, one yielding a SharedPreferencesManager
 * and one yielding a DiagnosticsUtility. Each get call asks both providers for a value,
 * preferences first, and passes them to the constructor in that order, so every call creates a new
 * view model.
 */
package org.galsavik.meet.settings.viewModel;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class SettingsViewModel_Factory implements Provider {
  private final Provider<SharedPreferencesManager> preferencesProvider;

  /**
   * Yields the DiagnosticsUtility that becomes the constructor's second argument.
   */
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public SettingsViewModel_Factory(Provider<SharedPreferencesManager> preferencesProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(preferencesProvider.get(), diagnosticsRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new SettingsViewModel_Factory(preferencesProvider, diagnosticsRepositoryProvider);
  }

  /**
   * Constructs directly from resolved values; the argument order must match the SettingsViewModel
   * constructor.
   */
  public static SettingsViewModel newInstance(SharedPreferencesManager preferences,
      DiagnosticsUtility diagnosticsRepository) {
    return new SettingsViewModel(preferences, diagnosticsRepository);
  }
}
