/*
 * Fills three fields of a JoinMeetingFragment from providers passed in at construction.
 * injectMembers calls get() on each provider and assigns the results straight to the fields
 * through the static helpers. The order is connectivity, then diagnostics, then shared
 * preferences. Because the fields are assigned directly, they must stay non-private. The static
 * helpers can also be called on their own to set a single field, for example from a test.
 */
package org.galsavik.meet.meeting.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class JoinMeetingFragment_MembersInjector implements MembersInjector {
    /**
     * Providers are stored as given and asked for values only when injectMembers runs, once per
     * injected instance.
     */
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public JoinMeetingFragment_MembersInjector(final Provider<ConnectivityManager> connectivityManagerProvider,
        final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
        final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    /**
     * Same as the constructor; the raw MembersInjector return type leaves the instance type
     * unchecked until injectMembers casts it.
     */
    public static MembersInjector create(
        final Provider<ConnectivityManager> connectivityManagerProvider,
        final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
        final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new JoinMeetingFragment_MembersInjector(connectivityManagerProvider, diagnosticsRepositoryProvider, sharedPreferencesManagerProvider);
    }

    public static void injectConnectivityManager(JoinMeetingFragment instance,
        ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    public static void injectDiagnosticsRepository(JoinMeetingFragment instance,
        DiagnosticsUtility diagnosticsRepository) {
        instance.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectSharedPreferencesManager(JoinMeetingFragment instance,
        SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast fails with ClassCastException for anything that is not a JoinMeetingFragment.
        injectMembers((JoinMeetingFragment) instance);
    }

    public void injectMembers(final JoinMeetingFragment instance) {
        // Each call does a fresh get(), so whether two fragments share an object depends on how
        // the provider is scoped.
        injectConnectivityManager((JoinMeetingFragment) instance, connectivityManagerProvider.get());
        injectDiagnosticsRepository((JoinMeetingFragment) instance, diagnosticsRepositoryProvider.get());
        injectSharedPreferencesManager((JoinMeetingFragment) instance, sharedPreferencesManagerProvider.get());
    }
}
