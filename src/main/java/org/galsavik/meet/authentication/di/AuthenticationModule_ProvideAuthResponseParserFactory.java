/*
 * Provides the LoginResponseParser by combining the application Context and LoginDiagnostics from
 * two providers and calling the module's provideAuthResponseParser. Its output fills the
 * login-parser slot of the repository factory, and the static form wraps the module call in a null
 * check.
 */
package org.galsavik.meet.authentication.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.authentication.repository.LoginResponseParser;
import org.galsavik.meet.authentication.source.LoginDiagnostics;

import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideAuthResponseParserFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<LoginDiagnostics> loginDiagnosticsProvider;

    public AuthenticationModule_ProvideAuthResponseParserFactory(Provider<Context> provider, Provider<LoginDiagnostics> provider2) {
        this.applicationContextProvider = provider;
        this.loginDiagnosticsProvider = provider2;
    }

    public static AuthenticationModule_ProvideAuthResponseParserFactory create(Provider<Context> provider, Provider<LoginDiagnostics> provider2) {
        return new AuthenticationModule_ProvideAuthResponseParserFactory(provider, provider2);
    }

    public static LoginResponseParser provideAuthResponseParser(Context context, LoginDiagnostics loginDiagnostics) {
        return Preconditions.checkNotNullFromProvides(AuthenticationModule.INSTANCE.provideAuthResponseParser(context, loginDiagnostics));
    }

    @Override
    // javax.inject.Provider
    public LoginResponseParser get() {
        // Each get() asks both providers again and returns a newly constructed parser, because
        // neither this class nor the module method keeps one.
        return provideAuthResponseParser(this.applicationContextProvider.get(), this.loginDiagnosticsProvider.get());
    }
}
