/*
 * Fills a LiveStreamingSettingsDialogFragment's adapter, diagnostics and connectivity fields from
 * three Providers. injectMembers pulls one value from each provider per call and assigns it
 * through the static setters. Those setters write the fields directly and can also be called
 * alone. create does the same as the constructor.
 */
package org.galsavik.meet.settings.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.settings.ui.adapter.LiveStreamAdapter;

public final class LiveStreamingSettingsDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<LiveStreamAdapter> liveStreamAdapterProvider;

    /**
     * Arguments arrive as adapter, diagnostics, connectivity, which differs from the field
     * declaration order, so match providers by type when wiring.
     */
    public LiveStreamingSettingsDialogFragment_MembersInjector(Provider<LiveStreamAdapter> provider, Provider<DiagnosticsUtility> provider2, Provider<ConnectivityManager> provider3) {
        this.liveStreamAdapterProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
        this.connectivityManagerProvider = provider3;
    }

    public static MembersInjector create(Provider<LiveStreamAdapter> provider, Provider<DiagnosticsUtility> provider2, Provider<ConnectivityManager> provider3) {
        return new LiveStreamingSettingsDialogFragment_MembersInjector(provider, provider2, provider3);
    }

    public static void injectConnectivityManager(LiveStreamingSettingsDialogFragment liveStreamingSettingsDialogFragment, ConnectivityManager connectivityManager) {
        liveStreamingSettingsDialogFragment.connectivityManager = connectivityManager;
    }

    public static void injectDiagnosticsRepository(LiveStreamingSettingsDialogFragment liveStreamingSettingsDialogFragment, DiagnosticsUtility diagnosticsUtility) {
        liveStreamingSettingsDialogFragment.diagnosticsRepository = diagnosticsUtility;
    }

    public static void injectLiveStreamAdapter(LiveStreamingSettingsDialogFragment liveStreamingSettingsDialogFragment, LiveStreamAdapter liveStreamAdapter) {
        liveStreamingSettingsDialogFragment.liveStreamAdapter = liveStreamAdapter;
    }

    /**
     * Untyped MembersInjector entry point; an instance of any other type throws ClassCastException
     * at this cast.
     */
    public void injectMembers(Object instance) {
        injectMembers((LiveStreamingSettingsDialogFragment) instance);
    }

    /**
     * Fields are set in the order adapter, diagnostics, connectivity, and each get() runs again on
     * every call. Repeated injection can therefore assign new instances, depending on how the
     * providers are scoped.
     */
    public void injectMembers(LiveStreamingSettingsDialogFragment liveStreamingSettingsDialogFragment) {
        injectLiveStreamAdapter(liveStreamingSettingsDialogFragment, this.liveStreamAdapterProvider.get());
        injectDiagnosticsRepository(liveStreamingSettingsDialogFragment, this.diagnosticsRepositoryProvider.get());
        injectConnectivityManager(liveStreamingSettingsDialogFragment, this.connectivityManagerProvider.get());
    }
}
