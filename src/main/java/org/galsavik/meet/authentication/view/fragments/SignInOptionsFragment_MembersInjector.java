/*
 * Fills the two injected fields of a SignInOptionsFragment. injectMembers asks each provider for a
 * value on every call and assigns the values through the static setters, shared preferences first
 * and diagnostics second. The static setters can also be called directly with values already in
 * hand. Because the setters write the fields directly, those fields must stay non-private and
 * reachable from this package.
 */
package org.galsavik.meet.authentication.view.fragments;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class SignInOptionsFragment_MembersInjector implements MembersInjector<SignInOptionsFragment> {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    /**
     * Supplies the DiagnosticsUtility that is stored in the field named diagnosticsRepository.
     */
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public SignInOptionsFragment_MembersInjector(
            Provider<SharedPreferencesManager> provider,
            Provider<DiagnosticsUtility> provider2) {
        this.sharedPreferencesManagerProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
    }

    public static MembersInjector<SignInOptionsFragment> create(
            Provider<SharedPreferencesManager> provider,
            Provider<DiagnosticsUtility> provider2) {
        return new SignInOptionsFragment_MembersInjector(provider, provider2);
    }

    public static void injectDiagnosticsRepository(SignInOptionsFragment signInOptionsFragment,
                                                   DiagnosticsUtility diagnosticsUtility) {
        signInOptionsFragment.diagnosticsRepository = diagnosticsUtility;
    }

    public static void injectSharedPreferencesManager(
            SignInOptionsFragment signInOptionsFragment,
            SharedPreferencesManager sharedPreferencesManager) {
        signInOptionsFragment.sharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    public void injectMembers(SignInOptionsFragment instance) {
        // Nothing is cached here; whether get() returns a new or a shared instance depends on the
        // provider's scope.
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    }
}
