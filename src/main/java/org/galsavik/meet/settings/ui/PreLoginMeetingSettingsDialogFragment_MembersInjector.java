/*
 * Injects a PreLoginMeetingSettingsDialogFragment's preferences and diagnosticsRepository fields
 * from two Providers. injectMembers reads each provider once per call and assigns through the
 * static setters, which can also be used alone.
 */
package org.galsavik.meet.settings.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class PreLoginMeetingSettingsDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<SharedPreferencesManager> preferencesProvider;

    /**
     * Arguments arrive as preferences then diagnostics, the reverse of the field declaration
     * order.
     */
    public PreLoginMeetingSettingsDialogFragment_MembersInjector(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2) {
        this.preferencesProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2) {
        return new PreLoginMeetingSettingsDialogFragment_MembersInjector(provider, provider2);
    }

    public static void injectDiagnosticsRepository(PreLoginMeetingSettingsDialogFragment preLoginMeetingSettingsDialogFragment, DiagnosticsUtility diagnosticsUtility) {
        preLoginMeetingSettingsDialogFragment.diagnosticsRepository = diagnosticsUtility;
    }

    public static void injectPreferences(PreLoginMeetingSettingsDialogFragment preLoginMeetingSettingsDialogFragment, SharedPreferencesManager sharedPreferencesManager) {
        preLoginMeetingSettingsDialogFragment.preferences = sharedPreferencesManager;
    }

    /**
     * Casts the untyped instance; any other type throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((PreLoginMeetingSettingsDialogFragment) instance);
    }

    /**
     * Preferences are assigned before diagnostics, so a failing diagnostics provider still leaves
     * preferences set.
     */
    public void injectMembers(PreLoginMeetingSettingsDialogFragment preLoginMeetingSettingsDialogFragment) {
        injectPreferences(preLoginMeetingSettingsDialogFragment, this.preferencesProvider.get());
        injectDiagnosticsRepository(preLoginMeetingSettingsDialogFragment, this.diagnosticsRepositoryProvider.get());
    }
}
