/*
 * Sets a VirtualBackgroundSelectorFragment's sharedPreferencesManager and diagnosticsRepository
 * fields from providers held since construction. Each injectMembers call draws one value from each
 * provider and passes it to the matching static setter, preferences first. The setters write the
 * fields directly and can also be used on their own.
 */
package org.galsavik.meet.virtualbackgroundimages.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class VirtualBackgroundSelectorFragment_MembersInjector implements MembersInjector {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    public VirtualBackgroundSelectorFragment_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        return new VirtualBackgroundSelectorFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider);
    }

    public void injectMembers(Object object) {
        // Raw entry point; any object that is not a VirtualBackgroundSelectorFragment causes a
        // ClassCastException.
        this.injectMembers(((VirtualBackgroundSelectorFragment)object));
    }

    public void injectMembers(VirtualBackgroundSelectorFragment fragment) {
        // Both fields are written on every call, even when already set, so a second call replaces
        // them with whatever the providers return at that time.
        VirtualBackgroundSelectorFragment_MembersInjector.injectSharedPreferencesManager(fragment, this.sharedPreferencesManagerProvider.get());
        VirtualBackgroundSelectorFragment_MembersInjector.injectDiagnosticsRepository(fragment, this.diagnosticsRepositoryProvider.get());
    }

    public static void injectDiagnosticsRepository(VirtualBackgroundSelectorFragment fragment, DiagnosticsUtility diagnosticsRepository) {
        fragment.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectSharedPreferencesManager(VirtualBackgroundSelectorFragment fragment, SharedPreferencesManager sharedPreferencesManager) {
        fragment.sharedPreferencesManager = sharedPreferencesManager;
    }
}
