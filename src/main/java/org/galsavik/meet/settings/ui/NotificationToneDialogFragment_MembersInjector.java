/*
 * Injects the single diagnostics dependency of a NotificationToneDialogFragment. Each
 * injectMembers call takes a value from the Provider and writes it to the fragment's
 * diagnosticsRepository field.
 */
package org.galsavik.meet.settings.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class NotificationToneDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public NotificationToneDialogFragment_MembersInjector(Provider<DiagnosticsUtility> provider) {
        this.diagnosticsRepositoryProvider = provider;
    }

    public static MembersInjector create(Provider<DiagnosticsUtility> provider) {
        return new NotificationToneDialogFragment_MembersInjector(provider);
    }

    /**
     * Assigns the field directly, so it also works with a value obtained without a Provider.
     */
    public static void injectDiagnosticsRepository(NotificationToneDialogFragment notificationToneDialogFragment, DiagnosticsUtility diagnosticsUtility) {
        notificationToneDialogFragment.diagnosticsRepository = diagnosticsUtility;
    }

    /**
     * Untyped entry point; a non-NotificationToneDialogFragment argument throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((NotificationToneDialogFragment) instance);
    }

    public void injectMembers(NotificationToneDialogFragment notificationToneDialogFragment) {
        injectDiagnosticsRepository(notificationToneDialogFragment, this.diagnosticsRepositoryProvider.get());
    }
}
