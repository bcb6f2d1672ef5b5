/*
 * Injects a LogoutDialogFragment's preferences, diagnostics and web-socket fields, taking one
 * value from each Provider on every injectMembers call. The static inject methods assign the
 * fields directly, and injectMembers uses them. create builds an instance exactly as the
 * constructor does.
 */
package org.galsavik.meet.settings.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;

public final class LogoutDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<SharedPreferencesManager> preProvider;
    private final Provider<WebSocketManager> webSocketManagerProvider;

    /**
     * Arguments arrive as preferences, diagnostics, web socket; the field preProvider holds the
     * SharedPreferencesManager provider.
     */
    public LogoutDialogFragment_MembersInjector(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2, Provider<WebSocketManager> provider3) {
        this.preProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
        this.webSocketManagerProvider = provider3;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2, Provider<WebSocketManager> provider3) {
        return new LogoutDialogFragment_MembersInjector(provider, provider2, provider3);
    }

    public static void injectDiagnosticsRepository(LogoutDialogFragment logoutDialogFragment, DiagnosticsUtility diagnosticsUtility) {
        logoutDialogFragment.diagnosticsRepository = diagnosticsUtility;
    }

    public static void injectPre(LogoutDialogFragment logoutDialogFragment, SharedPreferencesManager sharedPreferencesManager) {
        logoutDialogFragment.pre = sharedPreferencesManager;
    }

    public static void injectWebSocketManager(LogoutDialogFragment logoutDialogFragment, WebSocketManager webSocketManager) {
        logoutDialogFragment.webSocketManager = webSocketManager;
    }

    /**
     * Casts the untyped instance, so passing anything but a LogoutDialogFragment fails with
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((LogoutDialogFragment) instance);
    }

    /**
     * Assignment order is pre, diagnosticsRepository, webSocketManager; if a provider throws, the
     * fields set before it stay set.
     */
    public void injectMembers(LogoutDialogFragment logoutDialogFragment) {
        injectPre(logoutDialogFragment, this.preProvider.get());
        injectDiagnosticsRepository(logoutDialogFragment, this.diagnosticsRepositoryProvider.get());
        injectWebSocketManager(logoutDialogFragment, this.webSocketManagerProvider.get());
    }
}
