/*
 * Creates a new LoginDiagnostics on each get call from a context and a DiagnosticsUtility, each
 * obtained from its own javax.inject provider.
 */
package org.galsavik.meet.authentication.source;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class LoginDiagnostics_Factory implements Provider<LoginDiagnostics> {
    private final Provider<Context> contextProvider;
    /**
     * Despite the field name, this provider yields a DiagnosticsUtility, which is passed as the
     * second constructor argument.
     */
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public LoginDiagnostics_Factory(Provider<Context> contextProvider, Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    }

    public static LoginDiagnostics_Factory create(Provider<Context> provider, Provider<DiagnosticsUtility> provider2) {
        return new LoginDiagnostics_Factory(provider, provider2);
    }

    public static LoginDiagnostics newInstance(Context context, DiagnosticsUtility diagnosticsUtility) {
        return new LoginDiagnostics(context, diagnosticsUtility);
    }

    @Override // javax.inject.Provider
    public LoginDiagnostics get() {
        // Context is fetched before the utility, and each get call asks both providers again, so
        // repeated calls produce separate LoginDiagnostics objects.
        return newInstance(this.contextProvider.get(), this.diagnosticsRepositoryProvider.get());
    }
}
