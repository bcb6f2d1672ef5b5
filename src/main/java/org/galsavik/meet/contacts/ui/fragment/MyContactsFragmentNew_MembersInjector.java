/*
 * Injects the two fields of MyContactsFragmentNew, shared preferences and diagnostics, from
 * providers held since construction. injectMembers reads one value from each provider and assigns
 * it through a static setter.
 */
package org.galsavik.meet.contacts.ui.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

/**
 * This class injects the fields of MyContactsFragmentNew
 * from their providers.
 */
public final class MyContactsFragmentNew_MembersInjector implements MembersInjector {
    /**
     * Queried once per injectMembers call.
     */
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;


    public MyContactsFragmentNew_MembersInjector(
        Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    }

    /**
     * Static factory that simply forwards both providers to the constructor.
     */
    public static MembersInjector create(
        Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        return new MyContactsFragmentNew_MembersInjector(sharedPreferencesManagerProvider,
             diagnosticsRepositoryProvider);
    }

    /**
     * Entry point for the raw MembersInjector interface; the cast fails for any other type.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((MyContactsFragmentNew) instance);
    }

    /**
     * Sets shared preferences before diagnostics, taking each value from its provider's get call.
     */
    public void injectMembers(MyContactsFragmentNew instance) {
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, so it must be accessible from this package.
     */
    public static void injectSharedPreferencesManager(
        MyContactsFragmentNew instance,
        SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }
    public static void injectDiagnosticsRepository(
        MyContactsFragmentNew instance,
        DiagnosticsUtility diagnosticsRepository) {
        instance.diagnosticsRepository = diagnosticsRepository;
    }
}
