/*
 * Fills the three injected fields of MainContactsFragment from providers given at construction.
 * injectMembers asks each provider for a value and assigns it through a static setter. The static
 * setters can also be called one at a time to set a single field directly.
 */
package org.galsavik.meet.contacts.ui.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

/**
 * This class injects the fields of MainContactsFragment
 * from their providers.
 */
public final class MainContactsFragment_MembersInjector implements MembersInjector {
    /**
     * Each provider is queried on every injectMembers call, not only once at construction.
     */
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public MainContactsFragment_MembersInjector(
        Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        Provider<ConnectivityManager> connectivityManagerProvider,
        Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor; the arguments keep the same order.
     */
    public static MembersInjector create(
        Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        Provider<ConnectivityManager> connectivityManagerProvider,
        Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        return new MainContactsFragment_MembersInjector(sharedPreferencesManagerProvider,
            connectivityManagerProvider, diagnosticsRepositoryProvider);
    }

    /**
     * Untyped entry point for the MembersInjector interface; passing anything but a
     * MainContactsFragment throws ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((MainContactsFragment) instance);
    }

    /**
     * Assigns shared preferences first, then connectivity, then diagnostics; each value comes from
     * a fresh get call on its provider.
     */
    public void injectMembers(MainContactsFragment instance) {
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        injectConnectivityManager(instance, connectivityManagerProvider.get());
        injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible from this package.
     */
    public static void injectSharedPreferencesManager(
        MainContactsFragment instance,
        SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }
    public static void injectConnectivityManager(
        MainContactsFragment instance,
        ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }
    public static void injectDiagnosticsRepository(
        MainContactsFragment instance,
        DiagnosticsUtility diagnosticsRepository) {
        // The diagnosticsRepository field holds a DiagnosticsUtility value, as its declared type
        // shows.
        instance.diagnosticsRepository = diagnosticsRepository;
    }
}
