/*
 * Fills seven fields of a VideoCallingActivity from providers captured at construction. The first
 * two, sharedPreferencesManager and jioAppSecurity, are set through
 * ComposeBaseActivity_MembersInjector's static setters. The remaining five are set through this
 * class's own static setters. Each injectMembers call draws one value from every provider, in a
 * fixed order.
 */
package org.galsavik.meet.videocall.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.common.util.ComposeBaseActivity_MembersInjector;
import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class VideoCallingActivity_MembersInjector implements MembersInjector {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private final Provider<JioAppSecurity> jioAppSecurityProvider;
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<SocketApiAdapter> socketApiAdapterProvider;
    private final Provider<VideoCallingUtility> videoCallUtilityProvider;
    private final Provider<AudioManagerWrapper> audioManagerProvider;
    private final Provider<WebSocketManager> webSocketManagerProvider;

    /**
     * Each provider is stored without being called, so no dependency is obtained until
     * injectMembers runs.
     */
    public VideoCallingActivity_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider, Provider<DiagnosticsUtility> diagnosticsRepositoryProvider, Provider<SocketApiAdapter> socketApiAdapterProvider, Provider<VideoCallingUtility> videoCallUtilityProvider, Provider<AudioManagerWrapper> audioManagerProvider, Provider<WebSocketManager> webSocketManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.jioAppSecurityProvider = jioAppSecurityProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
        this.videoCallUtilityProvider = videoCallUtilityProvider;
        this.audioManagerProvider = audioManagerProvider;
        this.webSocketManagerProvider = webSocketManagerProvider;
    }

    /**
     * Behaves like the constructor and passes the arguments through in the same order. Every
     * parameter has a different Provider type, so swapping any two of them fails to compile.
     */
    public static MembersInjector create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider, Provider<DiagnosticsUtility> diagnosticsRepositoryProvider, Provider<SocketApiAdapter> socketApiAdapterProvider, Provider<VideoCallingUtility> videoCallUtilityProvider, Provider<AudioManagerWrapper> audioManagerProvider, Provider<WebSocketManager> webSocketManagerProvider) {
        return new VideoCallingActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider, diagnosticsRepositoryProvider, socketApiAdapterProvider, videoCallUtilityProvider, audioManagerProvider, webSocketManagerProvider);
    }

    public void injectMembers(Object object) {
        // Raw MembersInjector entry point; an argument that is not a VideoCallingActivity throws
        // ClassCastException.
        this.injectMembers(((VideoCallingActivity)object));
    }

    public void injectMembers(VideoCallingActivity activity) {
        // Superclass fields are set first, so they are in place before any of the activity's own
        // dependencies are assigned.
        ComposeBaseActivity_MembersInjector.injectSharedPreferencesManager(activity, this.sharedPreferencesManagerProvider.get());
        ComposeBaseActivity_MembersInjector.injectJioAppSecurity(activity, this.jioAppSecurityProvider.get());
        VideoCallingActivity_MembersInjector.injectDiagnosticsRepository(activity, this.diagnosticsRepositoryProvider.get());
        VideoCallingActivity_MembersInjector.injectSocketApiAdapter(activity, this.socketApiAdapterProvider.get());
        VideoCallingActivity_MembersInjector.injectVideoCallUtility(activity, this.videoCallUtilityProvider.get());
        VideoCallingActivity_MembersInjector.injectAudioManager(activity, this.audioManagerProvider.get());
        VideoCallingActivity_MembersInjector.injectWebSocketManager(activity, this.webSocketManagerProvider.get());
    }

    /**
     * Carries the Default qualifier; the body only assigns the field, with no null check.
     */
    @Default
    public static void injectAudioManager(VideoCallingActivity activity, AudioManagerWrapper audioManager) {
        activity.audioManager = audioManager;
    }

    public static void injectDiagnosticsRepository(VideoCallingActivity activity, DiagnosticsUtility diagnosticsRepository) {
        // Writes the field directly, so the field must be visible from this package; the setter
        // can be called on its own with any instance and value.
        activity.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectSocketApiAdapter(VideoCallingActivity activity, SocketApiAdapter socketApiAdapter) {
        // There is no null check here: a null argument is stored as given.
        activity.socketApiAdapter = socketApiAdapter;
    }

    public static void injectVideoCallUtility(VideoCallingActivity activity, VideoCallingUtility videoCallUtility) {
        // The same VideoCallingUtility type is also injected into VideoCallingService through that
        // service's own injector.
        activity.videoCallUtility = videoCallUtility;
    }

    public static void injectWebSocketManager(VideoCallingActivity activity, WebSocketManager webSocketManager) {
        // This is the last setter injectMembers calls, so the field is assigned after every other
        // dependency.
        activity.webSocketManager = webSocketManager;
    }
}
