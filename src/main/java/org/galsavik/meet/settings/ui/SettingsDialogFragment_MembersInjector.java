/*
 * Injects a SettingsDialogFragment's pre and diagnosticsRepository fields from two Providers. It
 * pulls one value from each on every injectMembers call.
 */
package org.galsavik.meet.settings.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class SettingsDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<SharedPreferencesManager> preProvider;

    /**
     * Arguments arrive as preferences then diagnostics; preProvider holds the
     * SharedPreferencesManager provider.
     */
    public SettingsDialogFragment_MembersInjector(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2) {
        this.preProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2) {
        return new SettingsDialogFragment_MembersInjector(provider, provider2);
    }

    public static void injectDiagnosticsRepository(SettingsDialogFragment settingsDialogFragment, DiagnosticsUtility diagnosticsUtility) {
        settingsDialogFragment.diagnosticsRepository = diagnosticsUtility;
    }

    public static void injectPre(SettingsDialogFragment settingsDialogFragment, SharedPreferencesManager sharedPreferencesManager) {
        settingsDialogFragment.pre = sharedPreferencesManager;
    }

    /**
     * Casts the untyped instance; any argument that is not a SettingsDialogFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((SettingsDialogFragment) instance);
    }

    /**
     * Assigns pre first, then diagnosticsRepository; a throwing diagnostics provider leaves pre
     * already set.
     */
    public void injectMembers(SettingsDialogFragment settingsDialogFragment) {
        injectPre(settingsDialogFragment, this.preProvider.get());
        injectDiagnosticsRepository(settingsDialogFragment, this.diagnosticsRepositoryProvider.get());
    }
}
