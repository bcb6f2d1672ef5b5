/*
 * Provides the SignUpResponseParser from a Context and a DiagnosticsUtility, each supplied by its
 * own provider, through AuthenticationModule.INSTANCE. Its diagnostics dependency is
 * DiagnosticsUtility rather than the LoginDiagnostics used by the login parser factory.
 */
package org.galsavik.meet.authentication.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.authentication.source.SignUpResponseParser;

import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideSignUpResponseParserFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<DiagnosticsUtility> diagnosticsUtilityProvider;

    public AuthenticationModule_ProvideSignUpResponseParserFactory(Provider<Context> provider, Provider<DiagnosticsUtility> provider2) {
        this.contextProvider = provider;
        this.diagnosticsUtilityProvider = provider2;
    }

    public static AuthenticationModule_ProvideSignUpResponseParserFactory create(Provider<Context> provider, Provider<DiagnosticsUtility> provider2) {
        return new AuthenticationModule_ProvideSignUpResponseParserFactory(provider, provider2);
    }

    public static SignUpResponseParser provideSignUpResponseParser(Context context, DiagnosticsUtility diagnosticsUtility) {
        return Preconditions.checkNotNullFromProvides(AuthenticationModule.INSTANCE.provideSignUpResponseParser(context, diagnosticsUtility));
    }

    @Override
    // javax.inject.Provider
    public SignUpResponseParser get() {
        // Context is resolved first, then diagnostics; the resulting parser is new for each call
        // and is null-checked by the static method.
        return provideSignUpResponseParser(this.contextProvider.get(), this.diagnosticsUtilityProvider.get());
    }
}
