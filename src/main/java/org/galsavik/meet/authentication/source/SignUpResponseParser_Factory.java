/*
 * Hands out a new SignUpResponseParser on each get call, built from a context and a
 * DiagnosticsUtility, each taken from its own javax.inject provider.
 */
package org.galsavik.meet.authentication.source;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class SignUpResponseParser_Factory implements Provider<SignUpResponseParser> {
    private final Provider<Context> applicationContextProvider;
    /**
     * Although the field is called a repository provider, it supplies the DiagnosticsUtility
     * passed as the parser's second argument.
     */
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public SignUpResponseParser_Factory(Provider<Context> provider, Provider<DiagnosticsUtility> provider2) {
        this.applicationContextProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
    }

    public static SignUpResponseParser_Factory create(Provider<Context> provider, Provider<DiagnosticsUtility> provider2) {
        return new SignUpResponseParser_Factory(provider, provider2);
    }

    public static SignUpResponseParser newInstance(Context context, DiagnosticsUtility diagnosticsUtility) {
        return new SignUpResponseParser(context, diagnosticsUtility);
    }

    @Override // javax.inject.Provider
    public SignUpResponseParser get() {
        // The context provider is queried before the utility provider, and both are queried on
        // every call, so parsers are never shared between calls.
        return newInstance(this.applicationContextProvider.get(), this.diagnosticsRepositoryProvider.get());
    }
}
