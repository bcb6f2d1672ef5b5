package org.galsavik.meet;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import okhttp3.OkHttpClient;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.authentication.sms.SmsReader;
import org.galsavik.meet.authentication.view.activity.BaseAuthenticationActivity_MembersInjector;
import org.galsavik.meet.authentication.view.activity.SignupActivity;
import org.galsavik.meet.authentication.view.activity.SignupActivity_MembersInjector;
import org.galsavik.meet.chat.compose.util.RecentChatsHelper;
import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity;
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity_MembersInjector;
import org.galsavik.meet.common.util.BaseActivity_MembersInjector;
import org.galsavik.meet.common.util.ComposeBaseActivity_MembersInjector;
import org.galsavik.meet.common.util.JioSnackBar;
import org.galsavik.meet.common.util.ViewBindingActivity_MembersInjector;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.message.MessageService;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.firebase.firebasetools.ToolsInitializer;
import org.galsavik.meet.introduction.views.SplashActivity;
import org.galsavik.meet.introduction.views.SplashActivity_MembersInjector;
import org.galsavik.meet.jiocloud.helper.JioCloudLogin;
import org.galsavik.meet.libraries.agora.AgoraEventHandler;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideRtcEngineFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideRtmClientFactory;
import org.galsavik.meet.libraries.audio.MediaPlayerHelper;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.sharemeeting.InvitationChooserDialog;
import org.galsavik.meet.sharemeeting.InvitationChooserDialog_Factory;
import org.galsavik.meet.sharemeeting.InvitationIntentBuilder;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity;
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity_MembersInjector;
import org.galsavik.meet.webinar.ui.activity.WebinarAttendeeWebViewActivity;
import org.galsavik.meet.webinar.ui.activity.WebinarVideoActivity;
import org.galsavik.meet.webinar.ui.activity.WebinarVideoActivity_MembersInjector;

import qc.c_2;

import app.tasks.w_2;

/**
 * Raw Provider types are returned by the static accessors and every get() result is cast at the
 * call site, which would otherwise raise unchecked and rawtypes warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainApplication_HiltComponents_SingletonC {

  // Per-activity component: it holds references to the singleton and retained-activity components,
  // so singleton-scoped values are reached through SingletonCImpl while the Provider fields here
  // belong to this one activity instance.
  public static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    /**
     * Self-reference handed to child builders so fragment components link back to this exact
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private Provider<ConferenceSdkManager> provideCoreConferenceSdkProvider;

    private Provider<InvitationIntentBuilder> invitationIntentBuilderProvider;

    private Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider;

    private Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider;

    private Provider<JioSnackBar> jioSnackBarProvider;

    private Provider<ConferenceSdkManager> provideConferenceSdkProvider;

    private Provider<RecentChatsHelper> recentChatsHelperProvider;

    private Provider<AgoraEventHandler> provideAgoraEventHandlerProvider;

    private Provider<com.google.android.play.core.review.a_2> providePlayStoreInstanceProvider;

    private Provider<JioCloudLogin> jioCloudLoginProvider;

    @Override
    public pd.c_2 getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is created on every call, just like
      // getViewModelComponentBuilder(), so no builder is ever reused across requests.
      return new pd.c_2(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public od.c_2 fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Base-class members (ViewBindingActivity) are injected before subclass members. The
     * SharedPreferencesManager provider is queried twice, once for each member that needs it.
     */
    private WebinarVideoActivity injectWebinarVideoActivity2(WebinarVideoActivity instance) {
      ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      WebinarVideoActivity_MembersInjector.injectAudioManager(instance, SingletonCImpl.getAudioManagerWrapper(singletonCImpl));
      WebinarVideoActivity_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      WebinarVideoActivity_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.getSocketApiAdapterProvider(singletonCImpl).get());
      WebinarVideoActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketManagerProvider(singletonCImpl).get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      SplashActivity_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      SplashActivity_MembersInjector.injectToolsInitializer(instance, (ToolsInitializer) SingletonCImpl.getToolsInitializerProvider(singletonCImpl).get());
      // The snack bar comes from this activity's own provider, unlike the other members, which
      // come from the singleton component.
      SplashActivity_MembersInjector.injectSnackBar(instance, jioSnackBarProvider.get());
      return instance;
    }

    private SignupActivity injectSignupActivity2(SignupActivity instance) {
      BaseAuthenticationActivity_MembersInjector.injectPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectCleverTapAPI(instance, (w_2) SingletonCImpl.getCleverTapApiProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketManagerProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectJioCloudLogin(instance, jioCloudLoginProvider.get());
      BaseAuthenticationActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      SignupActivity_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) SingletonCImpl.getOkHttpClientProvider(singletonCImpl).get());
      SignupActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      SignupActivity_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      // A new SmsReader bound to this activity is created for each injection; it is never shared.
      SignupActivity_MembersInjector.injectSmsReader(instance, smsReader());
      return instance;
    }

    /**
     * Injects BaseActivity members first, then the two members declared on
     * TransparentCallNotificationActivity.
     */
    private TransparentCallNotificationActivity injectTransparentCallNotificationActivity2(
        TransparentCallNotificationActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      TransparentCallNotificationActivity_MembersInjector.injectPref(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      TransparentCallNotificationActivity_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.getSocketApiAdapterProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * ComposeBaseActivity members go in first; the audio manager wrapper and video calling utility
     * are obtained through getters rather than providers.
     */
    private VideoCallingActivity injectVideoCallingActivity2(VideoCallingActivity instance) {
      ComposeBaseActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      ComposeBaseActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      VideoCallingActivity_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      VideoCallingActivity_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.getSocketApiAdapterProvider(singletonCImpl).get());
      VideoCallingActivity_MembersInjector.injectVideoCallUtility(instance, SingletonCImpl.getVideoCallingUtility(singletonCImpl));
      VideoCallingActivity_MembersInjector.injectAudioManager(instance, SingletonCImpl.getAudioManagerWrapper(singletonCImpl));
      VideoCallingActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the BaseActivity members are injected; this activity declares none of its own here.
     */
    private WebinarAttendeeWebViewActivity injectWebinarAttendeeWebViewActivity2(
        WebinarAttendeeWebViewActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectJioAppSecurity(instance, (JioAppSecurity) SingletonCImpl.getJioAppSecurityProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Each call builds a new dialog bound to this activity and then runs member injection on it
     * before returning it.
     */
    private InvitationChooserDialog invitationChooserDialog() {
      return injectInvitationChooserDialog(InvitationChooserDialog_Factory.newInstance(activity,
          invitationIntentBuilderProvider.get(), invitationTemplateBuilderProvider.get(),
          jioInvitationTemplateBuilderProvider.get()));
    }

    /**
     * Static accessors give other component classes access to private providers. The return type
     * is raw, so callers must cast get() to the right element type.
     */
    public static Provider getProvideConferenceSdkProvider(ActivityCImpl impl) {
      return impl.provideConferenceSdkProvider;
    }

    public static Provider getProvideCoreConferenceSdkProvider(ActivityCImpl impl) {
      return impl.provideCoreConferenceSdkProvider;
    }

    public static Provider getProvidePlayStoreInstanceProvider(ActivityCImpl impl) {
      return impl.providePlayStoreInstanceProvider;
    }

    public static Provider getRecentChatsHelperProvider(ActivityCImpl impl) {
      return impl.recentChatsHelperProvider;
    }

    /**
     * Each call creates a new MediaPlayerHelper tied to this activity's context.
     */
    private MediaPlayerHelper mediaPlayerHelper() {
      return new MediaPlayerHelper(activity);
    }

    public static MessageService getAgoraMessageService(ActivityCImpl impl) {
      return impl.agoraMessageService();
    }

    public static AppCompatActivity getAppCompatActivity(ActivityCImpl impl) {
      return impl.appCompatActivity();
    }

    public static ConferenceNavigator getConferenceNavigator(ActivityCImpl impl) {
      return impl.conferenceNavigator();
    }

    public static InvitationChooserDialog getInvitationChooserDialog(ActivityCImpl impl) {
      return impl.invitationChooserDialog();
    }

    public static RtcEngine getRtcEngine(ActivityCImpl impl) {
      return impl.rtcEngine();
    }

    private RtcEngine rtcEngine() {
      // The engine is built with the context held by the singleton component's application context
      // module, not with this activity; nothing here caches the result, so each call runs the
      // factory again.
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
      return AgoraModule_ProvideRtcEngineFactory.provideRtcEngine(context, provideAgoraEventHandlerProvider.get(),
          (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
    }

    private RtmClient rtmClient() {
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
      // Same context source as rtcEngine(); the callback comes from agoraMessageClientCallback()
      // on every call.
      return AgoraModule_ProvideRtmClientFactory.provideRtmClient(context, agoraMessageClientCallback(),
          (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
    }

    /**
     * Bound to the activity rather than the application context, so the reader must not outlive
     * this activity.
     */
    private SmsReader smsReader() {
      return new SmsReader(activity);
    }
  }
}
