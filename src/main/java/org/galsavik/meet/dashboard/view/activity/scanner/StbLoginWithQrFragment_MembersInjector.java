/*
 * Fills the diagnosticsRepository field of StbLoginWithQrFragment with a DiagnosticsUtility taken
 * from a provider at injection time.
 */
package org.galsavik.meet.dashboard.view.activity.scanner;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class StbLoginWithQrFragment_MembersInjector implements MembersInjector {
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public StbLoginWithQrFragment_MembersInjector(
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    }

    public static MembersInjector create(
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        return new StbLoginWithQrFragment_MembersInjector(diagnosticsRepositoryProvider);
    }

    /**
     * The untyped entry point casts the instance, so any other type throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((StbLoginWithQrFragment) instance);
    }

    public void injectMembers(StbLoginWithQrFragment instance) {
        // Calls get() afresh on each injection, so whether fragments share one DiagnosticsUtility
        // depends on the provider.
        injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    }

    /**
     * Static, so the field can be set without building an injector. It writes the value as given,
     * null included.
     */
    public static void injectDiagnosticsRepository(StbLoginWithQrFragment instance,
                                                   DiagnosticsUtility diagnosticsRepository) {
        instance.diagnosticsRepository = diagnosticsRepository;
    }
}
