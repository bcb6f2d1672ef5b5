/*
 * Injects the single diagnostics dependency of a NewStreamDialogFragment. Each injectMembers call
 * reads a value from the Provider and stores it in the fragment's diagnosticsRepository field.
 */
package org.galsavik.meet.settings.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class NewStreamDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public NewStreamDialogFragment_MembersInjector(Provider<DiagnosticsUtility> provider) {
        this.diagnosticsRepositoryProvider = provider;
    }

    public static MembersInjector create(Provider<DiagnosticsUtility> provider) {
        return new NewStreamDialogFragment_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so it can set the value without going through a Provider.
     */
    public static void injectDiagnosticsRepository(NewStreamDialogFragment newStreamDialogFragment, DiagnosticsUtility diagnosticsUtility) {
        newStreamDialogFragment.diagnosticsRepository = diagnosticsUtility;
    }

    /**
     * Untyped entry point; an argument that is not a NewStreamDialogFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((NewStreamDialogFragment) instance);
    }

    public void injectMembers(NewStreamDialogFragment newStreamDialogFragment) {
        injectDiagnosticsRepository(newStreamDialogFragment, this.diagnosticsRepositoryProvider.get());
    }
}
