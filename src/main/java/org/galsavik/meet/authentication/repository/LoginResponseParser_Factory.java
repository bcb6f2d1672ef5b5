/*
 * Supplies LoginResponseParser to dependency injection from Providers of the Android Context and
 * of LoginDiagnostics. create stores the Providers, and get() resolves both and passes them to
 * newInstance.
 */
package org.galsavik.meet.authentication.repository;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.LoginDiagnostics;

public final class LoginResponseParser_Factory implements Provider<LoginResponseParser> {
    private final Provider<Context> contextProvider;

    private final Provider<LoginDiagnostics> loginDiagnosticsProvider;

    public LoginResponseParser_Factory(Provider<Context> contextProvider, Provider<LoginDiagnostics> loginDiagnosticsProvider) {
        this.contextProvider = contextProvider;
        this.loginDiagnosticsProvider = loginDiagnosticsProvider;
    }

    public static LoginResponseParser_Factory create(Provider<Context> contextProvider, Provider<LoginDiagnostics> loginDiagnosticsProvider) {
        return new LoginResponseParser_Factory(contextProvider, loginDiagnosticsProvider);
    }

    public static LoginResponseParser newInstance(Context context, LoginDiagnostics loginDiagnostics) {
        return new LoginResponseParser(context, loginDiagnostics);
    }

    @Override
    public LoginResponseParser get() {
        // Context comes first, then diagnostics, matching the parser constructor; both Providers
        // are asked again on every get(), so each call yields a new parser.
        return newInstance(contextProvider.get(), loginDiagnosticsProvider.get());
    }
}
