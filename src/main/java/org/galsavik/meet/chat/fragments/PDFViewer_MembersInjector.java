/*
 * Dagger members injector that fills a PDFViewer's shared-preferences and diagnostics fields from
 * two providers. injectMembers fetches one value from each provider per call and assigns it
 * through the static setters, which can also set a single field on their own.
 */
package org.galsavik.meet.chat.fragments;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class PDFViewer_MembersInjector implements MembersInjector {
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Takes the preferences provider first and the diagnostics provider second, matching the order
     * in create.
     */
    public PDFViewer_MembersInjector(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2) {
        this.sharedPreferencesManagerProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2) {
        return new PDFViewer_MembersInjector(provider, provider2);
    }

    public static void injectDiagnosticsRepository(PDFViewer pdfViewer, DiagnosticsUtility diagnosticsUtility) {
        pdfViewer.diagnosticsRepository = diagnosticsUtility;
    }

    public static void injectSharedPreferencesManager(PDFViewer pdfViewer, SharedPreferencesManager sharedPreferencesManager) {
        pdfViewer.sharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * Raw MembersInjector entry point; an argument that is not a PDFViewer fails at the cast.
     */
    public void injectMembers(Object obj) {
        injectMembers((PDFViewer) obj);
    }

    public void injectMembers(PDFViewer pdfViewer) {
        // Each provider is queried on every call, so injecting two viewers asks each provider
        // twice.
        injectSharedPreferencesManager(pdfViewer, this.sharedPreferencesManagerProvider.get());
        injectDiagnosticsRepository(pdfViewer, this.diagnosticsRepositoryProvider.get());
    }
}
