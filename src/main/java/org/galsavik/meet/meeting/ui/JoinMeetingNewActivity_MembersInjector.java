/*
 * Injects four members of a JoinMeetingNewActivity. It sets two of them itself and delegates the
 * other two to the static helpers of ViewBindingActivity_MembersInjector. Shared preferences and
 * the security object are set first through those helpers, then connectivity and diagnostics
 * through this class's helpers. Each value comes from a provider passed in at construction, read
 * with get() once per injectMembers call.
 */
package org.galsavik.meet.meeting.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.common.util.ViewBindingActivity_MembersInjector;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;

public final class JoinMeetingNewActivity_MembersInjector implements MembersInjector {
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    /**
     * Used only through ViewBindingActivity_MembersInjector; this class has no helper of its own
     * for that field.
     */
    private final Provider<JioAppSecurity> jioAppSecurityProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Parameters arrive in the order injectMembers uses them, not in field declaration order;
     * create passes them through in the same sequence.
     */
    public JoinMeetingNewActivity_MembersInjector(
        final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        final Provider<JioAppSecurity> jioAppSecurityProvider,
        final Provider<ConnectivityManager> connectivityManagerProvider,
        final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.jioAppSecurityProvider = jioAppSecurityProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    }

    public static MembersInjector create(
        final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        final Provider<JioAppSecurity> jioAppSecurityProvider,
        final Provider<ConnectivityManager> connectivityManagerProvider,
        final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        return new JoinMeetingNewActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider, connectivityManagerProvider, diagnosticsRepositoryProvider);
    }

    /**
     * Assigns the field directly, so it must stay non-private on JoinMeetingNewActivity.
     */
    public static void injectConnectivityManager(JoinMeetingNewActivity instance,
        ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    public static void injectDiagnosticsRepository(JoinMeetingNewActivity instance,
        DiagnosticsUtility diagnosticsRepository) {
        instance.diagnosticsRepository = diagnosticsRepository;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casts before delegating; passing any other type fails with ClassCastException.
        injectMembers((JoinMeetingNewActivity) instance);
    }

    public void injectMembers(final JoinMeetingNewActivity instance) {
        // The fields handled through ViewBindingActivity_MembersInjector are set before this
        // class's own two.
        ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance,
            sharedPreferencesManagerProvider.get());
        ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, jioAppSecurityProvider.get());
        // Each get() here can return a new object or a shared one, depending on the provider's
        // scope.
        injectConnectivityManager((JoinMeetingNewActivity) instance, connectivityManagerProvider.get());
        injectDiagnosticsRepository((JoinMeetingNewActivity) instance, diagnosticsRepositoryProvider.get());
    }
}
