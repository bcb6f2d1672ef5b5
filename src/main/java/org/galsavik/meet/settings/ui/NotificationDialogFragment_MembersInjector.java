/*
 * Injects four fields of a NotificationDialogFragment: preferences, connectivity, and two separate
 * DiagnosticsUtility fields, diagnosticsUtility and diagnosticsRepository. Each field has its own
 * Provider, so the two diagnostics fields get whatever their own providers return, which may or
 * may not be one object. injectMembers reads every provider once per call and assigns the values
 * through the static setters.
 */
package org.galsavik.meet.settings.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class NotificationDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<DiagnosticsUtility> diagnosticsUtilityProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * The second and fourth arguments share the type DiagnosticsUtility, so swapping them still
     * compiles. provider2 feeds diagnosticsUtility and provider4 feeds diagnosticsRepository.
     */
    public NotificationDialogFragment_MembersInjector(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2, Provider<ConnectivityManager> provider3, Provider<DiagnosticsUtility> provider4) {
        this.sharedPreferencesManagerProvider = provider;
        this.diagnosticsUtilityProvider = provider2;
        this.connectivityManagerProvider = provider3;
        this.diagnosticsRepositoryProvider = provider4;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2, Provider<ConnectivityManager> provider3, Provider<DiagnosticsUtility> provider4) {
        return new NotificationDialogFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    public static void injectConnectivityManager(NotificationDialogFragment notificationDialogFragment, ConnectivityManager connectivityManager) {
        notificationDialogFragment.connectivityManager = connectivityManager;
    }

    public static void injectDiagnosticsRepository(NotificationDialogFragment notificationDialogFragment, DiagnosticsUtility diagnosticsUtility) {
        notificationDialogFragment.diagnosticsRepository = diagnosticsUtility;
    }

    public static void injectDiagnosticsUtility(NotificationDialogFragment notificationDialogFragment, DiagnosticsUtility diagnosticsUtility) {
        notificationDialogFragment.diagnosticsUtility = diagnosticsUtility;
    }

    public static void injectSharedPreferencesManager(NotificationDialogFragment notificationDialogFragment, SharedPreferencesManager sharedPreferencesManager) {
        notificationDialogFragment.sharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * Casts the untyped instance; any other type throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((NotificationDialogFragment) instance);
    }

    /**
     * Order is preferences, diagnosticsUtility, connectivity, diagnosticsRepository; a provider
     * that throws leaves the earlier fields assigned and the later ones untouched.
     */
    public void injectMembers(NotificationDialogFragment notificationDialogFragment) {
        injectSharedPreferencesManager(notificationDialogFragment, this.sharedPreferencesManagerProvider.get());
        injectDiagnosticsUtility(notificationDialogFragment, this.diagnosticsUtilityProvider.get());
        injectConnectivityManager(notificationDialogFragment, this.connectivityManagerProvider.get());
        injectDiagnosticsRepository(notificationDialogFragment, this.diagnosticsRepositoryProvider.get());
    }
}
