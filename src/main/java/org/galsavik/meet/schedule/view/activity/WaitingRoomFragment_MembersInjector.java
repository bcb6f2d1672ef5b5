/*
 * Fills six dependency fields of a WaitingRoomFragment from providers supplied when the injector
 * is built. The constructor only stores the providers, and nothing is resolved until injectMembers
 * runs. injectMembers takes one value from each provider in a fixed order and passes it to a
 * matching static setter, which writes the fragment field directly. The conference SDK manager is
 * the exception: the fragment receives a Lazy wrapper, so that manager is not obtained during
 * injection. The static setters can also be called on their own to set a single field.
 */
package org.galsavik.meet.schedule.view.activity;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.libraries.agora.di.Agora;
import org.galsavik.meet.meeting.gaeventstracker.CallJoiningEventsTracking;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class WaitingRoomFragment_MembersInjector implements MembersInjector<WaitingRoomFragment> {
    private final Provider<CallJoiningEventsTracking> callJoiningEventsTrackingProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    private final Provider<SocketApiAdapter> socketApiAdapterProvider;

    private final Provider<SharedPreferencesManager> prefProvider;

    private final Provider<ConferenceSdkManager> agoraSdkManagerProvider;

    /**
     * Stores the providers without calling them, so building the injector does not create any
     * dependency.
     */
    public WaitingRoomFragment_MembersInjector(Provider<CallJoiningEventsTracking> callJoiningEventsTrackingProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<DiagnosticsUtility> diagnosticsRepositoryProvider, Provider<SocketApiAdapter> socketApiAdapterProvider, Provider<SharedPreferencesManager> prefProvider, Provider<ConferenceSdkManager> agoraSdkManagerProvider) {
        this.callJoiningEventsTrackingProvider = callJoiningEventsTrackingProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
        this.prefProvider = prefProvider;
        this.agoraSdkManagerProvider = agoraSdkManagerProvider;
    }

    /**
     * Static factory that does exactly what the constructor does, for callers that hold the six
     * providers.
     */
    public static MembersInjector<WaitingRoomFragment> create(Provider<CallJoiningEventsTracking> callJoiningEventsTrackingProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<DiagnosticsUtility> diagnosticsRepositoryProvider, Provider<SocketApiAdapter> socketApiAdapterProvider, Provider<SharedPreferencesManager> prefProvider, Provider<ConferenceSdkManager> agoraSdkManagerProvider) {
        return new WaitingRoomFragment_MembersInjector(callJoiningEventsTrackingProvider, connectivityManagerProvider, diagnosticsRepositoryProvider, socketApiAdapterProvider, prefProvider, agoraSdkManagerProvider);
    }

    /**
     * Each call makes one get() on each of the first five providers, in the order listed here, so
     * a provider that is not scoped hands every fragment a fresh object. If instance is null, the
     * provider is still called and the first field write then throws NullPointerException.
     */
    public void injectMembers(WaitingRoomFragment instance) {
        injectCallJoiningEventsTracking(instance, this.callJoiningEventsTrackingProvider.get());
        injectConnectivityManager(instance, this.connectivityManagerProvider.get());
        injectDiagnosticsRepository(instance, this.diagnosticsRepositoryProvider.get());
        injectSocketApiAdapter(instance, this.socketApiAdapterProvider.get());
        injectPref(instance, this.prefProvider.get());
        // DoubleCheck.lazy wraps the provider instead of calling it, so the ConferenceSdkManager
        // is fetched on the first Lazy.get() and that same object is returned by later calls on
        // this wrapper.
        injectAgoraSdkManager(instance, dagger.internal.DoubleCheck.lazy(this.agoraSdkManagerProvider));
    }

    public static void injectCallJoiningEventsTracking(WaitingRoomFragment instance, CallJoiningEventsTracking callJoiningEventsTracking) {
        instance.callJoiningEventsTracking = callJoiningEventsTracking;
    }

    public static void injectConnectivityManager(WaitingRoomFragment instance, ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    public static void injectDiagnosticsRepository(WaitingRoomFragment instance, DiagnosticsUtility diagnosticsRepository) {
        instance.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectSocketApiAdapter(WaitingRoomFragment instance, SocketApiAdapter socketApiAdapter) {
        instance.socketApiAdapter = socketApiAdapter;
    }

    public static void injectPref(WaitingRoomFragment instance, SharedPreferencesManager pref) {
        instance.pref = pref;
    }

    /**
     * Stores the Lazy itself, not a manager, and the fragment must call get() on it to reach the
     * SDK manager.
     */
    @Agora
    public static void injectAgoraSdkManager(WaitingRoomFragment instance, Lazy<ConferenceSdkManager> agoraSdkManager) {
        instance.agoraSdkManager = agoraSdkManager;
    }
}
