/*
 * Dagger members injector for NewMessageFragment: it keeps two providers, and injectMembers takes
 * one SharedPreferencesManager and one DiagnosticsUtility from them and assigns each through a
 * static inject method that can also be called on its own.
 */
package org.galsavik.meet.chat.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class NewMessageFragment_MembersInjector implements MembersInjector<NewMessageFragment> {
    /**
     * Supplies the value for the fragment's diagnosticsRepository field.
     */
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Argument order is shared preferences then diagnostics, the same as in create.
     */
    public NewMessageFragment_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<DiagnosticsUtility> diagnosticsUtilityProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.diagnosticsRepositoryProvider = diagnosticsUtilityProvider;
    }

    public static MembersInjector<NewMessageFragment> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<DiagnosticsUtility> diagnosticsUtilityProvider) {
        return new NewMessageFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsUtilityProvider);
    }

    public void injectMembers(NewMessageFragment newMessageFragment) {
        // get runs on every injection, so each call receives whatever the provider returns at that
        // moment; shared preferences are set before diagnostics.
        injectSharedPreferencesManager(newMessageFragment, this.sharedPreferencesManagerProvider.get());
        injectDiagnosticsRepository(newMessageFragment, this.diagnosticsRepositoryProvider.get());
    }

    public static void injectSharedPreferencesManager(NewMessageFragment newMessageFragment, SharedPreferencesManager sharedPreferencesManager) {
        newMessageFragment.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectDiagnosticsRepository(NewMessageFragment newMessageFragment, DiagnosticsUtility diagnosticsUtility) {
        newMessageFragment.diagnosticsRepository = diagnosticsUtility;
    }
}
