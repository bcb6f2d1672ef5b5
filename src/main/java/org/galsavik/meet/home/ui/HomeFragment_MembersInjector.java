/*
 * Fills HomeFragment's sharedPreferencesManager and diagnosticsRepository fields from two
 * providers. injectMembers resolves each provider when it runs, so every injection gets whatever
 * instance the provider returns then. The static inject methods set a single field directly and
 * need no injector instance. The untyped injectMembers(Object) casts and forwards, so anything
 * other than a HomeFragment throws ClassCastException.
 */
package org.galsavik.meet.home.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class HomeFragment_MembersInjector implements MembersInjector {

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public HomeFragment_MembersInjector(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2) {
        this.sharedPreferencesManagerProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2) {
        return new HomeFragment_MembersInjector(provider, provider2);
    }

    /**
     * Assigns the field directly, so the field must stay accessible from this package.
     */
    public static void injectDiagnosticsRepository(HomeFragment homeFragment, DiagnosticsUtility diagnosticsUtility) {
        homeFragment.diagnosticsRepository = diagnosticsUtility;
    }

    public static void injectSharedPreferencesManager(HomeFragment homeFragment, SharedPreferencesManager sharedPreferencesManager) {
        homeFragment.sharedPreferencesManager = sharedPreferencesManager;
    }

    public void injectMembers(Object obj) {
        injectMembers((HomeFragment) obj);
    }

    public void injectMembers(HomeFragment homeFragment) {
        // Shared preferences are injected before diagnostics, and each provider is queried exactly
        // once per call.
        injectSharedPreferencesManager(homeFragment, this.sharedPreferencesManagerProvider.get());
        injectDiagnosticsRepository(homeFragment, this.diagnosticsRepositoryProvider.get());
    }
}
