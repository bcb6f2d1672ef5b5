/*
 * Fills the injectable fields of a JioConferenceActivity from seventeen Providers held since
 * construction. injectMembers calls one static inject method per field, and each method only
 * assigns its argument to the matching activity field, so those fields must be visible from this
 * package. Twelve fields get an instance from Provider.get() during the injectMembers call. The
 * five SDK, event and screen-share managers get a dagger.Lazy and are not resolved until the
 * activity first calls get() on them. The public static setters can also set a single field on
 * their own.
 */
package org.galsavik.meet.conference.view.activity;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.screenshare.CoreSdkEventManager;
import org.galsavik.meet.conference.screenshare.ScreenShareManager;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.conference.view.utils.HostConferenceManager;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.libraries.agora.di.Agora;
import org.galsavik.meet.libraries.agora.di.Core;
import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.libraries.audio.MediaPlayerHelper;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.sharemeeting.InvitationChooserDialog;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.videocall.view.activity.VideoCallingUtility;

/**
 * Implements the raw MembersInjector type, so the Object overload at the bottom casts and
 * delegates.
 */
public final class JioConferenceActivity_MembersInjector implements dagger.MembersInjector {
    /**
     * Two providers share ConferenceSdkManager and two share ScreenShareManager; only their names
     * and the order of constructor arguments tell the Agora provider from the Core one.
     */
    private final Provider<ConferenceSdkManager> agoraSdkManagerProvider;
    private final Provider<ScreenShareManager> agoraScreenShareManagerProvider;
    private final Provider<AnalyticsEventUtility> analyticsEventUtilityProvider;
    private final Provider<AudioManagerWrapper> audioManagerProvider;
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<CoreSdkEventManager> coreEventSdkManagerProvider;
    private final Provider<ScreenShareManager> coreScreenShareManagerProvider;
    private final Provider<ConferenceSdkManager> coreSdkManagerProvider;
    private final Provider<DiagnosticsUtility> diagnosticsUtilityProvider;
    private final Provider<HostConferenceManager> hostConferenceManagerProvider;
    private final Provider<InvitationChooserDialog> invitationDialogProvider;
    private final Provider<MediaPlayerHelper> mediaPlayerProvider;
    private final Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider;
    /**
     * Supplies the SharedPreferencesManager that goes into the activity's pre field; injectMembers
     * reads this provider first.
     */
    private final Provider<SharedPreferencesManager> preProvider;
    private final Provider<SocketApiAdapter> socketApiAdapterProvider;
    private final Provider<VideoCallingUtility> videoCallUtilityProvider;
    private final Provider<WebSocketManager> webSocketManagerProvider;

    /**
     * Parameter order (preferences, diagnostics, the SDK and screen-share managers, and so on)
     * differs from the alphabetical field order. Callers must keep this order: swapping
     * agoraSdkManagerProvider with coreSdkManagerProvider, or the two screen-share providers,
     * still compiles and puts each manager in the other's field.
     */
    public JioConferenceActivity_MembersInjector(Provider<SharedPreferencesManager> preProvider, Provider<DiagnosticsUtility> diagnosticsUtilityProvider, Provider<ConferenceSdkManager> agoraSdkManagerProvider, Provider<ConferenceSdkManager> coreSdkManagerProvider, Provider<ScreenShareManager> agoraScreenShareManagerProvider, Provider<ScreenShareManager> coreScreenShareManagerProvider, Provider<CoreSdkEventManager> coreEventSdkManagerProvider, Provider<MediaPlayerHelper> mediaPlayerProvider, Provider<AudioManagerWrapper> audioManagerProvider, Provider<InvitationChooserDialog> invitationDialogProvider, Provider<SocketApiAdapter> socketApiAdapterProvider, Provider<HostConferenceManager> hostConferenceManagerProvider, Provider<AnalyticsEventUtility> analyticsEventUtilityProvider, Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<VideoCallingUtility> videoCallUtilityProvider, Provider<WebSocketManager> webSocketManagerProvider) {
        this.preProvider = preProvider;
        this.diagnosticsUtilityProvider = diagnosticsUtilityProvider;
        this.agoraSdkManagerProvider = agoraSdkManagerProvider;
        this.coreSdkManagerProvider = coreSdkManagerProvider;
        this.agoraScreenShareManagerProvider = agoraScreenShareManagerProvider;
        this.coreScreenShareManagerProvider = coreScreenShareManagerProvider;
        this.coreEventSdkManagerProvider = coreEventSdkManagerProvider;
        this.mediaPlayerProvider = mediaPlayerProvider;
        this.audioManagerProvider = audioManagerProvider;
        this.invitationDialogProvider = invitationDialogProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
        this.hostConferenceManagerProvider = hostConferenceManagerProvider;
        this.analyticsEventUtilityProvider = analyticsEventUtilityProvider;
        this.participantPanelAnalyticsProvider = participantPanelAnalyticsProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.videoCallUtilityProvider = videoCallUtilityProvider;
        this.webSocketManagerProvider = webSocketManagerProvider;
    }

    /**
     * Static factory with exactly the constructor's parameter order; it checks nothing, so a null
     * provider is only noticed once injectMembers uses it.
     */
    public static dagger.MembersInjector create(Provider<SharedPreferencesManager> preProvider, Provider<DiagnosticsUtility> diagnosticsUtilityProvider, Provider<ConferenceSdkManager> agoraSdkManagerProvider, Provider<ConferenceSdkManager> coreSdkManagerProvider, Provider<ScreenShareManager> agoraScreenShareManagerProvider, Provider<ScreenShareManager> coreScreenShareManagerProvider, Provider<CoreSdkEventManager> coreEventSdkManagerProvider, Provider<MediaPlayerHelper> mediaPlayerProvider, Provider<AudioManagerWrapper> audioManagerProvider, Provider<InvitationChooserDialog> invitationDialogProvider, Provider<SocketApiAdapter> socketApiAdapterProvider, Provider<HostConferenceManager> hostConferenceManagerProvider, Provider<AnalyticsEventUtility> analyticsEventUtilityProvider, Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<VideoCallingUtility> videoCallUtilityProvider, Provider<WebSocketManager> webSocketManagerProvider) {
        return new JioConferenceActivity_MembersInjector(preProvider, diagnosticsUtilityProvider, agoraSdkManagerProvider, coreSdkManagerProvider, agoraScreenShareManagerProvider, coreScreenShareManagerProvider, coreEventSdkManagerProvider, mediaPlayerProvider, audioManagerProvider, invitationDialogProvider, socketApiAdapterProvider, hostConferenceManagerProvider, analyticsEventUtilityProvider, participantPanelAnalyticsProvider, connectivityManagerProvider, videoCallUtilityProvider, webSocketManagerProvider);
    }

    @Agora
    public static void injectAgoraScreenShareManager(JioConferenceActivity jioConferenceActivity, dagger.Lazy<ScreenShareManager> agoraScreenShareManager) {
        jioConferenceActivity.agoraScreenShareManager = agoraScreenShareManager;
    }

    /**
     * Stores the Lazy for the Agora ConferenceSdkManager; the activity calls get() to obtain the
     * manager, and a DoubleCheck.lazy wrapper returns the same instance on every get().
     */
    @Agora
    public static void injectAgoraSdkManager(JioConferenceActivity jioConferenceActivity, dagger.Lazy<ConferenceSdkManager> agoraSdkManager) {
        jioConferenceActivity.agoraSdkManager = agoraSdkManager;
    }

    /**
     * Plain setter with no null check; whatever is passed, null included, replaces the current
     * field value.
     */
    public static void injectAnalyticsEventUtility(JioConferenceActivity jioConferenceActivity, AnalyticsEventUtility analyticsEventUtility) {
        jioConferenceActivity.analyticsEventUtility = analyticsEventUtility;
    }

    @Default
    public static void injectAudioManager(JioConferenceActivity jioConferenceActivity, AudioManagerWrapper audioManagerWrapper) {
        jioConferenceActivity.audioManager = audioManagerWrapper;
    }

    public static void injectConnectivityManager(JioConferenceActivity jioConferenceActivity, ConnectivityManager connectivityManager) {
        jioConferenceActivity.connectivityManager = connectivityManager;
    }

    /**
     * Core-qualified Lazy of CoreSdkEventManager; no other provider shares its type, yet it is
     * delivered lazily like the four qualified managers.
     */
    @Core
    public static void injectCoreEventSdkManager(JioConferenceActivity jioConferenceActivity, dagger.Lazy<CoreSdkEventManager> coreEventSdkManager) {
        jioConferenceActivity.coreEventSdkManager = coreEventSdkManager;
    }

    /**
     * Core counterpart of injectAgoraScreenShareManager: the same ScreenShareManager type with a
     * different qualifier and field.
     */
    @Core
    public static void injectCoreScreenShareManager(JioConferenceActivity jioConferenceActivity, dagger.Lazy<ScreenShareManager> coreScreenShareManager) {
        jioConferenceActivity.coreScreenShareManager = coreScreenShareManager;
    }

    /**
     * Core counterpart of injectAgoraSdkManager; passing the Agora Lazy here would compile,
     * because both take Lazy<ConferenceSdkManager>.
     */
    @Core
    public static void injectCoreSdkManager(JioConferenceActivity jioConferenceActivity, dagger.Lazy<ConferenceSdkManager> coreSdkManager) {
        jioConferenceActivity.coreSdkManager = coreSdkManager;
    }

    public static void injectDiagnosticsUtility(JioConferenceActivity jioConferenceActivity, DiagnosticsUtility diagnosticsUtility) {
        jioConferenceActivity.diagnosticsUtility = diagnosticsUtility;
    }

    public static void injectHostConferenceManager(JioConferenceActivity jioConferenceActivity, HostConferenceManager hostConferenceManager) {
        jioConferenceActivity.hostConferenceManager = hostConferenceManager;
    }

    /**
     * Receives an InvitationChooserDialog from its provider at injection time, not lazily.
     */
    public static void injectInvitationDialog(JioConferenceActivity jioConferenceActivity, InvitationChooserDialog invitationChooserDialog) {
        jioConferenceActivity.invitationDialog = invitationChooserDialog;
    }

    public static void injectMediaPlayer(JioConferenceActivity jioConferenceActivity, MediaPlayerHelper mediaPlayerHelper) {
        jioConferenceActivity.mediaPlayer = mediaPlayerHelper;
    }

    public static void injectParticipantPanelAnalytics(JioConferenceActivity jioConferenceActivity, ParticipantPanelAnalytics participantPanelAnalytics) {
        jioConferenceActivity.participantPanelAnalytics = participantPanelAnalytics;
    }

    /**
     * Writes the activity field named pre, which holds the SharedPreferencesManager.
     */
    public static void injectPre(JioConferenceActivity jioConferenceActivity, SharedPreferencesManager sharedPreferencesManager) {
        jioConferenceActivity.pre = sharedPreferencesManager;
    }

    public static void injectSocketApiAdapter(JioConferenceActivity jioConferenceActivity, SocketApiAdapter socketApiAdapter) {
        jioConferenceActivity.socketApiAdapter = socketApiAdapter;
    }

    /**
     * Eagerly delivered VideoCallingUtility, set near the end of injectMembers after
     * connectivityManager.
     */
    public static void injectVideoCallUtility(JioConferenceActivity jioConferenceActivity, VideoCallingUtility videoCallingUtility) {
        jioConferenceActivity.videoCallUtility = videoCallingUtility;
    }

    /**
     * The webSocketManager field is the last one injectMembers writes.
     */
    public static void injectWebSocketManager(JioConferenceActivity jioConferenceActivity, WebSocketManager webSocketManager) {
        jioConferenceActivity.webSocketManager = webSocketManager;
    }

    /**
     * Assignments follow the constructor parameter order: preferences and diagnostics first, then
     * the five Lazy wrappers, then the remaining eager fields. Each eager provider's get() runs
     * here, so a provider that throws stops injection and leaves every later field unset. The lazy
     * managers postpone any such failure to their first get().
     */
    public void injectMembers(JioConferenceActivity jioConferenceActivity) {
        // Example: with seventeen providers, one call makes twelve get() calls and five
        // DoubleCheck.lazy calls.
        injectPre(jioConferenceActivity, this.preProvider.get());
        injectDiagnosticsUtility(jioConferenceActivity, this.diagnosticsUtilityProvider.get());
        // These five qualified fields receive their provider passed through DoubleCheck.lazy instead of a
        // value from get().
        injectAgoraSdkManager(jioConferenceActivity, dagger.internal.DoubleCheck.lazy(this.agoraSdkManagerProvider));
        injectCoreSdkManager(jioConferenceActivity, dagger.internal.DoubleCheck.lazy(this.coreSdkManagerProvider));
        injectAgoraScreenShareManager(jioConferenceActivity, dagger.internal.DoubleCheck.lazy(this.agoraScreenShareManagerProvider));
        injectCoreScreenShareManager(jioConferenceActivity, dagger.internal.DoubleCheck.lazy(this.coreScreenShareManagerProvider));
        injectCoreEventSdkManager(jioConferenceActivity, dagger.internal.DoubleCheck.lazy(this.coreEventSdkManagerProvider));
        // mediaPlayer is the first eager field after the lazy group; its provider and the nine
        // after it are called in exactly this sequence.
        injectMediaPlayer(jioConferenceActivity, this.mediaPlayerProvider.get());
        injectAudioManager(jioConferenceActivity, this.audioManagerProvider.get());
        injectInvitationDialog(jioConferenceActivity, this.invitationDialogProvider.get());
        injectSocketApiAdapter(jioConferenceActivity, this.socketApiAdapterProvider.get());
        injectHostConferenceManager(jioConferenceActivity, this.hostConferenceManagerProvider.get());
        injectAnalyticsEventUtility(jioConferenceActivity, this.analyticsEventUtilityProvider.get());
        injectParticipantPanelAnalytics(jioConferenceActivity, this.participantPanelAnalyticsProvider.get());
        injectConnectivityManager(jioConferenceActivity, this.connectivityManagerProvider.get());
        injectVideoCallUtility(jioConferenceActivity, this.videoCallUtilityProvider.get());
        injectWebSocketManager(jioConferenceActivity, this.webSocketManagerProvider.get());
    }

    /**
     * Bridge for the raw interface: an object that is not a JioConferenceActivity throws
     * ClassCastException before any field is touched.
     */
    @Override
    public void injectMembers(Object obj) {
        injectMembers((JioConferenceActivity) obj);
    }
}
