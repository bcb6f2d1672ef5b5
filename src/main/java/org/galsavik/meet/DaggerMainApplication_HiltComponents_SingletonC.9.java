package org.galsavik.meet;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.authentication.view.activity.BaseAuthenticationActivity_MembersInjector;
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity;
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity_MembersInjector;
import org.galsavik.meet.authentication.view.activity.SSOLoginActivity;
import org.galsavik.meet.changeenv.ChangeEnvHelper;
import org.galsavik.meet.chat.compose.util.RecentChatsHelper;
import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.chat.view.activity.ChatActivity;
import org.galsavik.meet.common.util.BaseActivity_MembersInjector;
import org.galsavik.meet.common.util.JioSnackBar;
import org.galsavik.meet.common.util.ViewBindingActivity_MembersInjector;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.di.ConferenceNavigationModule;
import org.galsavik.meet.conference.di.ConferenceNavigationModule_ProvideActivityFactory;
import org.galsavik.meet.conference.di.ConferenceNavigationModule_ProvideConferenceNavigatorFactory;
import org.galsavik.meet.conference.message.MessageService;
import org.galsavik.meet.conference.screenshare.CoreSdkEventManager;
import org.galsavik.meet.conference.screenshare.ScreenShareManager;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.conference.util.FeatureDiscoverabilityPopupHelper;
import org.galsavik.meet.conference.view.activity.JioConferenceActivity;
import org.galsavik.meet.conference.view.activity.JioConferenceActivity_MembersInjector;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.dashboard.ui.DashboardActivity;
import org.galsavik.meet.dashboard.ui.DashboardActivity_MembersInjector;
import org.galsavik.meet.introduction.views.IntroductionActivity;
import org.galsavik.meet.introduction.views.IntroductionActivity_MembersInjector;
import org.galsavik.meet.jiocloud.helper.JioCloudLogin;
import org.galsavik.meet.libraries.agora.AgoraChannelMessageCallback;
import org.galsavik.meet.libraries.agora.AgoraEventHandler;
import org.galsavik.meet.libraries.agora.AgoraMessageClientCallback;
import org.galsavik.meet.libraries.agora.data.AgoraRepository;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideAgoraChannelMessageCallbackFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideAgoraMessageClientCallbackFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideMessageServiceFactory;
import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity;
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity_MembersInjector;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity;
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity_MembersInjector;
import org.galsavik.meet.planmeeting.ui.dialogs.MeetingsInfoDialogHelper;
import org.galsavik.meet.playstorerating.data.PlayStoreReviewManager;
import org.galsavik.meet.rating.InAppReview;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.sharemeeting.InvitationChooserDialog;
import org.galsavik.meet.sharemeeting.InvitationChooserDialog_MembersInjector;
import org.galsavik.meet.sharemeeting.InvitationIntentBuilder;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.updateversion.AppUpdateCheck;

import app.tasks.w_2;

/**
 * Holds the activity-level component below; the singleton and activity-retained components it
 * reaches are referenced only through its fields.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * Component for one Activity. It draws app-wide objects from singletonCImpl, objects that
   * outlive a configuration change from activityRetainedCImpl, and keeps its own providers for
   * activity-level bindings. Every provider field below stays null until initialize has run.
   */
  public static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    private Provider<AppUpdateCheck> appUpdateCheckProvider;

    private Provider<FeatureDiscoverabilityPopupHelper> featureDiscoverabilityPopupHelperProvider;

    private Provider<InvitationIntentBuilder> invitationIntentBuilderProvider;

    private Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider;

    private Provider<JioCloudLogin> jioCloudLoginProvider;

    private Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider;

    private Provider<JioSnackBar> jioSnackBarProvider;

    private Provider<MeetingsInfoDialogHelper> meetingsInfoDialogHelperProvider;

    private Provider<AgoraEventHandler> provideAgoraEventHandlerProvider;

    private Provider<AgoraRepository> provideAgoraRepositoryProvider;

    private Provider<ConferenceSdkManager> provideConferenceSdkProvider;

    private Provider<ConferenceSdkManager> provideCoreConferenceSdkProvider;

    private Provider<CoreSdkEventManager> provideCoreScreenShareEventManagerProvider;

    private Provider<ScreenShareManager> provideCoreScreenShareManagerProvider;

    private Provider<com.google.android.play.core.review.a_2> providePlayStoreInstanceProvider;

    private Provider<PlayStoreReviewManager> providePlayStoreManagerProvider;

    private Provider<ScreenShareManager> provideScreenShareManagerProvider;

    private Provider<RecentChatsHelper> recentChatsHelperProvider;

    /**
     * Passed to every SwitchingProvider in initialize, so each one can reach this component's
     * private providers and helpers.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final ConferenceNavigationModule conferenceNavigationModule;

    /**
     * The static accessors take the component as an argument because the fields are private. They
     * return a raw Provider, so callers must cast the result of get(). Each returns null if called
     * before initialize.
     */
    public static Activity getActivity(ActivityCImpl activityCImpl) {
      return activityCImpl.activity;
    }

    public static Provider getMeetingsInfoDialogHelperProvider(ActivityCImpl activityCImpl) {
      return activityCImpl.meetingsInfoDialogHelperProvider;
    }

    public static Provider getFeatureDiscoverabilityPopupHelperProvider(
        ActivityCImpl activityCImpl) {
      return activityCImpl.featureDiscoverabilityPopupHelperProvider;
    }

    public static Provider getProvideAgoraRepositoryProvider(ActivityCImpl activityCImpl) {
      return activityCImpl.provideAgoraRepositoryProvider;
    }

    public static Provider getProvideAgoraEventHandlerProvider(ActivityCImpl activityCImpl) {
      return activityCImpl.provideAgoraEventHandlerProvider;
    }

    public static Provider getAppUpdateCheckProvider(ActivityCImpl activityCImpl) {
      return activityCImpl.appUpdateCheckProvider;
    }

    public static Provider getJioSnackBarProvider(ActivityCImpl activityCImpl) {
      return activityCImpl.jioSnackBarProvider;
    }

    public static Provider getJioInvitationTemplateBuilderProvider(ActivityCImpl activityCImpl) {
      return activityCImpl.jioInvitationTemplateBuilderProvider;
    }

    public static Provider getInvitationTemplateBuilderProvider(ActivityCImpl activityCImpl) {
      return activityCImpl.invitationTemplateBuilderProvider;
    }

    /**
     * Asks the module on every call and caches nothing here. conferenceNavigator depends on this
     * for its activity.
     */
    private AppCompatActivity appCompatActivity() {
      return ConferenceNavigationModule_ProvideActivityFactory.provideActivity(conferenceNavigationModule, activity);
    }

    /**
     * Builds a new callback on every call, using the app-wide logger.
     */
    private AgoraChannelMessageCallback agoraChannelMessageCallback() {
      return AgoraModule_ProvideAgoraChannelMessageCallbackFactory.provideAgoraChannelMessageCallback((Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
    }

    private AgoraMessageClientCallback agoraMessageClientCallback() {
      return AgoraModule_ProvideAgoraMessageClientCallbackFactory.provideAgoraMessageClientCallback((Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
    }

    /**
     * Combines the Agora repository provider of this component with a new channel callback from
     * each call, so two calls never share a callback object.
     */
    private MessageService agoraMessageService() {
      return AgoraModule_ProvideMessageServiceFactory.provideMessageService(this.rtmClient(), provideAgoraRepositoryProvider.get(), agoraChannelMessageCallback(), (Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
    }

    private ConferenceNavigator conferenceNavigator() {
      return ConferenceNavigationModule_ProvideConferenceNavigatorFactory.provideConferenceNavigator(conferenceNavigationModule, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), appCompatActivity());
    }

    /**
     * Each call builds a new InAppReview on the secured preferences, not on
     * SharedPreferencesManager as the activities below use.
     */
    private InAppReview inAppReview() {
      return new InAppReview((Preferences) SingletonCImpl.securedPreferencesProvider(singletonCImpl).get());
    }

    /**
     * Reads singletonCImpl, activityRetainedCImpl and activityCImpl, so those final fields must
     * already be set when this runs. The number given to each SwitchingProvider is all that tells
     * these providers apart: ConferenceSdkManager uses both 1 and 4, and ScreenShareManager both 5
     * and 6. Each number must stay paired with its field.
     */
    private void initialize(ConferenceNavigationModule conferenceNavigationModuleParam,
        Activity activityParam) {
      this.jioCloudLoginProvider = sd.b.b(new SwitchingProvider<JioCloudLogin>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.provideAgoraEventHandlerProvider = sd.b.b(new SwitchingProvider<AgoraEventHandler>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.provideAgoraRepositoryProvider = sd.b.b(new SwitchingProvider<AgoraRepository>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      // Providers 1, 4 and 5 are stored as plain SwitchingProvider objects, while every other
      // provider here goes through sd.b.b. Keep that split when moving or adding a binding.
      this.provideConferenceSdkProvider = new SwitchingProvider<ConferenceSdkManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1);
      this.provideCoreConferenceSdkProvider = new SwitchingProvider<ConferenceSdkManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4);
      this.provideScreenShareManagerProvider = new SwitchingProvider<ScreenShareManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5);
      this.provideCoreScreenShareManagerProvider = sd.b.b(new SwitchingProvider<ScreenShareManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
      this.provideCoreScreenShareEventManagerProvider = sd.b.b(new SwitchingProvider<CoreSdkEventManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
      this.invitationIntentBuilderProvider = sd.b.b(new SwitchingProvider<InvitationIntentBuilder>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
      this.invitationTemplateBuilderProvider = sd.b.b(new SwitchingProvider<InvitationTemplateBuilder>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9));
      this.jioInvitationTemplateBuilderProvider = sd.b.b(new SwitchingProvider<JioInvitationTemplateBuilder>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10));
      this.appUpdateCheckProvider = sd.b.b(new SwitchingProvider<AppUpdateCheck>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
      // Provider 13 is assigned before provider 12, so the numbers need not follow the order of
      // assignment.
      this.providePlayStoreInstanceProvider = sd.b.b(new SwitchingProvider<com.google.android.play.core.review.a_2>(singletonCImpl, activityRetainedCImpl, activityCImpl, 13));
      this.providePlayStoreManagerProvider = sd.b.b(new SwitchingProvider<PlayStoreReviewManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 12));
      this.jioSnackBarProvider = sd.b.b(new SwitchingProvider<JioSnackBar>(singletonCImpl, activityRetainedCImpl, activityCImpl, 14));
      this.recentChatsHelperProvider = sd.b.b(new SwitchingProvider<RecentChatsHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15));
      this.featureDiscoverabilityPopupHelperProvider = sd.b.b(new SwitchingProvider<FeatureDiscoverabilityPopupHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 16));
      this.meetingsInfoDialogHelperProvider = sd.b.b(new SwitchingProvider<MeetingsInfoDialogHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 17));
    }

    /**
     * The dialog needs only the diagnostics utility from the singleton component.
     */
    private InvitationChooserDialog injectInvitationChooserDialog(
        InvitationChooserDialog instance) {
      InvitationChooserDialog_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Base-activity members are set before IntroductionActivity's own members. Every value comes
     * from the singleton component.
     */
    private IntroductionActivity injectIntroductionActivity2(IntroductionActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      IntroductionActivity_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      IntroductionActivity_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      IntroductionActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.socketClientManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Runs the base-authentication injector first, then the OTP screen's own.
     * SharedPreferencesManager is fetched twice, once for the base-class field and once for the
     * subclass field, by two separate get() calls on the same provider. JioCloudLogin is the only
     * activity-level value; the rest are app-wide.
     */
    private OTPLoginActivity injectOTPLoginActivity2(OTPLoginActivity instance) {
      BaseAuthenticationActivity_MembersInjector.injectPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectCleverTapAPI(instance, (w_2) SingletonCImpl.getCleverTapInstanceProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.socketClientManagerProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectJioCloudLogin(instance, jioCloudLoginProvider.get());
      BaseAuthenticationActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      OTPLoginActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      OTPLoginActivity_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      OTPLoginActivity_MembersInjector.injectChangeEnv(instance, (ChangeEnvHelper) SingletonCImpl.getChangeEnvHelperProvider(singletonCImpl).get());
      // smsReader() is called once per injection, and its result goes only to this activity.
      OTPLoginActivity_MembersInjector.injectSmsReader(instance, smsReader());
      return instance;
    }

    /**
     * This activity receives only the two view-binding base members.
     */
    private SSOLoginActivity injectSSOLoginActivity2(SSOLoginActivity instance) {
      ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Mixes three sources: app-wide singletons, a new InAppReview from inAppReview(), and the
     * activity-level providers for AppUpdateCheck, JioCloudLogin and PlayStoreReviewManager.
     */
    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      DashboardActivity_MembersInjector.injectInAppReview(instance, inAppReview());
      DashboardActivity_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      DashboardActivity_MembersInjector.injectAppUpdateCheck(instance, appUpdateCheckProvider.get());
      DashboardActivity_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      DashboardActivity_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
      DashboardActivity_MembersInjector.injectCleverTapAPI(instance, (w_2) SingletonCImpl.getCleverTapInstanceProvider(singletonCImpl).get());
      DashboardActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.socketClientManagerProvider(singletonCImpl).get());
      DashboardActivity_MembersInjector.injectJioCloudLogin(instance, jioCloudLoginProvider.get());
      // This provider (12) was assigned after provider 13 in initialize. Both are set by the time
      // any injector runs.
      DashboardActivity_MembersInjector.injectPlayStoreReviewManager(instance, providePlayStoreManagerProvider.get());
      return instance;
    }

    /**
     * Gets the view-binding base members, then its own connectivity and diagnostics members.
     */
    private JoinMeetingNewActivity injectJoinMeetingNewActivity2(JoinMeetingNewActivity instance) {
      ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      JoinMeetingNewActivity_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      JoinMeetingNewActivity_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * As with OTP login, SharedPreferencesManager is fetched twice: once for the base field and
     * once for injectPre, through separate get() calls.
     */
    private PlanMeetingActivity injectPlanMeetingActivity2(PlanMeetingActivity instance) {
      ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      PlanMeetingActivity_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      PlanMeetingActivity_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This activity gets no BaseActivity or ViewBindingActivity injector calls, unlike most others
     * here. It draws from all three levels: singleton, activity-retained (host conference manager
     * and analytics), and this component (SDK, screen-share and event managers).
     */
    private JioConferenceActivity injectJioConferenceActivity2(JioConferenceActivity instance) {
      JioConferenceActivity_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      JioConferenceActivity_MembersInjector.injectDiagnosticsUtility(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      // These five members receive sd.b.a applied to the provider itself rather than a value from
      // get(). Both Agora and core variants of the SDK manager and of the screen-share manager are
      // handed over.
      JioConferenceActivity_MembersInjector.injectAgoraSdkManager(instance, sd.b.a(provideConferenceSdkProvider));
      JioConferenceActivity_MembersInjector.injectCoreSdkManager(instance, sd.b.a(provideCoreConferenceSdkProvider));
      JioConferenceActivity_MembersInjector.injectAgoraScreenShareManager(instance, sd.b.a(provideScreenShareManagerProvider));
      JioConferenceActivity_MembersInjector.injectCoreScreenShareManager(instance, sd.b.a(provideCoreScreenShareManagerProvider));
      JioConferenceActivity_MembersInjector.injectCoreEventSdkManager(instance, sd.b.a(provideCoreScreenShareEventManagerProvider));
      // mediaPlayerHelper() and invitationChooserDialog() are called once for this injection, so
      // each activity instance gets its own result from them.
      JioConferenceActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerHelper());
      JioConferenceActivity_MembersInjector.injectAudioManager(instance, SingletonCImpl.getDefaultAudioManagerWrapper(singletonCImpl));
      JioConferenceActivity_MembersInjector.injectInvitationDialog(instance, invitationChooserDialog());
      JioConferenceActivity_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
      // The host conference manager comes from the activity-retained component, not the singleton
      // one.
      JioConferenceActivity_MembersInjector.injectHostConferenceManager(instance, ActivityRetainedCImpl.getHostConferenceManager(activityRetainedCImpl));
      JioConferenceActivity_MembersInjector.injectAnalyticsEventUtility(instance, (AnalyticsEventUtility) ActivityRetainedCImpl.getAnalyticsEventUtilityProvider(activityRetainedCImpl).get());
      JioConferenceActivity_MembersInjector.injectParticipantPanelAnalytics(instance, (ParticipantPanelAnalytics) ActivityRetainedCImpl.getParticipantPanelAnalyticsProvider(activityRetainedCImpl).get());
      JioConferenceActivity_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      JioConferenceActivity_MembersInjector.injectVideoCallUtility(instance, SingletonCImpl.getVideoCallingUtility(singletonCImpl));
      JioConferenceActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.socketClientManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Receives only the two view-binding base members, like SSOLoginActivity.
     */
    private ChatActivity injectChatActivity2(ChatActivity instance) {
      ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      return instance;
    }
  }
}
