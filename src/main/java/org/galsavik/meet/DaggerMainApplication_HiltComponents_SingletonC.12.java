package org.galsavik.meet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

import org.galsavik.meet.about.ui.AboutDialogFragment;
import org.galsavik.meet.about.ui.AboutDialogFragment_MembersInjector;
import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.calendar.ui.CalendarViewFragment;
import org.galsavik.meet.calendar.ui.CalendarViewFragment_MembersInjector;
import org.galsavik.meet.chat.compose.util.RecentChatsHelper;
import org.galsavik.meet.chat.fragments.ChatImagePreviewFragment;
import org.galsavik.meet.chat.fragments.ChatImagePreviewFragment_MembersInjector;
import org.galsavik.meet.chat.fragments.ChatMainFragment;
import org.galsavik.meet.chat.fragments.ChatMainFragment_MembersInjector;
import org.galsavik.meet.chat.fragments.ChatVideoAndAudioPreviewFragment;
import org.galsavik.meet.chat.fragments.ChatVideoAndAudioPreviewFragment_MembersInjector;
import org.galsavik.meet.chat.ui.AddParticipantDialogFragment;
import org.galsavik.meet.chat.ui.AddParticipantDialogFragment_MembersInjector;
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment;
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment_MembersInjector;
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment;
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment_MembersInjector;
import org.galsavik.meet.common.util.JioSnackBar;
import org.galsavik.meet.conference.controls.ConferenceBottomOptionsFragment;
import org.galsavik.meet.conference.controls.ConferenceBottomOptionsFragment_MembersInjector;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.conference.util.FeatureDiscoverabilityPopupHelper;
import org.galsavik.meet.conference.view.fragment.ContactInviteDialogFragment;
import org.galsavik.meet.conference.view.fragment.ContactInviteDialogFragment_MembersInjector;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.contacts.ui.fragment.DialOutVCRoomDialogFragment;
import org.galsavik.meet.contacts.ui.fragment.DialOutVCRoomDialogFragment_MembersInjector;
import org.galsavik.meet.jiocloud.helper.JioCloudLogin;
import org.galsavik.meet.language.ChangeLanguageDialogFragment;
import org.galsavik.meet.language.ChangeLanguageDialogFragment_MembersInjector;
import org.galsavik.meet.libraries.agora.AgoraEventHandler;
import org.galsavik.meet.libraries.agora.data.AgoraRepository;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideAgoraEventHandlerFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideAgoraRepositoryFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideConferenceSdkFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideCoreConferenceSdkFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideCoreScreenShareEventManagerFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideCoreScreenShareManagerFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideScreenShareManagerFactory;
import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.notifications.ui.ChangeNumberBottomSheet;
import org.galsavik.meet.notifications.ui.ChangeNumberBottomSheet_MembersInjector;
import org.galsavik.meet.planmeeting.ui.AdvancedOptionDialogFragment;
import org.galsavik.meet.planmeeting.ui.AdvancedOptionDialogFragment_MembersInjector;
import org.galsavik.meet.planmeeting.ui.dialogs.MeetingsInfoDialogHelper;
import org.galsavik.meet.playstorerating.di.PlayStoreRatingModule_ProvidePlayStoreInstanceFactory;
import org.galsavik.meet.playstorerating.di.PlayStoreRatingModule_ProvidePlayStoreManagerFactory;
import org.galsavik.meet.profile.ui.ChangePasswordDialogFragment;
import org.galsavik.meet.profile.ui.ChangePasswordDialogFragment_MembersInjector;
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment;
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment_MembersInjector;
import org.galsavik.meet.sharemeeting.InvitationIntentBuilder;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.updateversion.AppUpdateCheck;

public final class DaggerMainApplication_HiltComponents_SingletonC {

    /**
     * View-level component. It keeps references to its parent components so that view bindings can
     * reach activity, retained and application bindings.
     */
    public static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Self-reference kept in the same style as the other components, so nested code can name
         * this component explicitly.
         */
        private final ViewCImpl viewCImpl = this;

        // The extra int only selects this public overload; it is not used.
        public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View viewParam, int ignored) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
        }

        /**
         * The view passed in is not stored, so nothing here keeps the view alive after
         * construction.
         */
        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }
    }

    /**
     * Activity-level component. Bindings built here can use the host activity as well as
     * application-wide bindings from singletonCImpl.
     */
    public static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
        private final ActivityCImpl activityCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private final Activity activity;

        /**
         * Hands out activity-scoped bindings through one class keyed by an int id, instead of one
         * Provider class per binding.
         */
        @SuppressWarnings("unchecked")
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityCImpl activityCImpl;

            private final int id;

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The id picks the binding to build, so each id must match exactly one case below.
                // Each call builds a new object here, and any reuse across calls depends on how
                // this provider is held.
                switch (this.id) {
                    case 0: {
                        // The application context is read from the singleton component and checked
                        // for null before any constructor sees it. The same check is repeated in
                        // every case that needs the context.
                        Context context = SingletonCImpl.applicationContextModule(singletonCImpl).a;
                        Preconditions.checkNotNull(context);
                        // The cast to T is unchecked and T is erased at run time, so a provider
                        // whose id and declared type disagree returns silently and fails later
                        // with a ClassCastException where the caller uses the value.
                        return (T) new JioCloudLogin(context, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
                    }

                    case 1: {
                        Context context = SingletonCImpl.applicationContextModule(singletonCImpl).a;
                        Preconditions.checkNotNull(context);
                        // The SDK pulls the event handler and the repository through their
                        // providers. The handler (case 2) asks for the repository again, so
                        // whether both share one repository depends on how the repository provider
                        // is held.
                        return (T) AgoraModule_ProvideConferenceSdkFactory.provideConferenceSdk(context, ActivityCImpl.rtcEngine(activityCImpl), (AgoraEventHandler) ActivityCImpl.agoraEventHandlerProvider(activityCImpl).get(), ActivityCImpl.messageService(activityCImpl), (AgoraRepository) ActivityCImpl.agoraRepositoryProvider(activityCImpl).get(), (Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());
                    }

                    case 2: // org.galsavik.meet.libraries.agora.AgoraEventHandler
                    return (T) AgoraModule_ProvideAgoraEventHandlerFactory.provideAgoraEventHandler((AgoraRepository) ActivityCImpl.agoraRepositoryProvider(activityCImpl).get(), (Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());

                    case 3: // org.galsavik.meet.libraries.agora.data.AgoraRepository
                    return (T) AgoraModule_ProvideAgoraRepositoryFactory.provideAgoraRepository((Preferences) SingletonCImpl.preferencesProvider(singletonCImpl).get());

                    case 4:
                    return (T) AgoraModule_ProvideCoreConferenceSdkFactory.provideCoreConferenceSdk();

                    case 5:
                    // Cases that take hostActivity tie the object to this activity, so it must not
                    // outlive it. Cases that take the application context instead can be held
                    // longer.
                    return (T) AgoraModule_ProvideScreenShareManagerFactory.provideScreenShareManager(ActivityCImpl.hostActivity(activityCImpl));

                    case 6:
                    return (T) AgoraModule_ProvideCoreScreenShareManagerFactory.provideCoreScreenShareManager();

                    case 7:
                    return (T) AgoraModule_ProvideCoreScreenShareEventManagerFactory.provideCoreScreenShareEventManager((AgoraRepository) ActivityCImpl.agoraRepositoryProvider(activityCImpl).get(), (Logger) SingletonCImpl.loggerProvider(singletonCImpl).get());

                    case 8: // org.galsavik.meet.sharemeeting.InvitationIntentBuilder
                    return (T) new InvitationIntentBuilder(ActivityCImpl.hostActivity(activityCImpl), (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());

                    case 9: // org.galsavik.meet.sharemeeting.InvitationTemplateBuilder
                    return (T) new InvitationTemplateBuilder(ActivityCImpl.hostActivity(activityCImpl), (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());

                    case 10: // org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder
                    return (T) new JioInvitationTemplateBuilder(ActivityCImpl.hostActivity(activityCImpl), (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());

                    case 11: // org.galsavik.meet.updateversion.AppUpdateCheck
                    return (T) new AppUpdateCheck(ActivityCImpl.hostActivity(activityCImpl), (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());

                    case 12: {
                        Context context = SingletonCImpl.applicationContextModule(singletonCImpl).a;
                        Preconditions.checkNotNull(context);
                        // This needs the application context, the review manager from this
                        // activity's provider, and the activity as an AppCompatActivity, so it
                        // only works in an activity of that type.
                        return (T) PlayStoreRatingModule_ProvidePlayStoreManagerFactory.providePlayStoreManager(context, (ReviewManager) ActivityCImpl.reviewManagerProvider(activityCImpl).get(), ActivityCImpl.appCompatActivity(activityCImpl));
                    }

                    case 13: {
                        Context context = SingletonCImpl.applicationContextModule(singletonCImpl).a;
                        Preconditions.checkNotNull(context);
                        // This is built from the application context alone, so it does not hold a
                        // reference to the activity.
                        return (T) PlayStoreRatingModule_ProvidePlayStoreInstanceFactory.providePlayStoreInstance(context);
                    }

                    case 14: // org.galsavik.meet.common.util.JioSnackBar
                    return (T) new JioSnackBar(ActivityCImpl.hostActivity(activityCImpl));

                    case 15: {
                        Context context = SingletonCImpl.applicationContextModule(singletonCImpl).a;
                        Preconditions.checkNotNull(context);
                        return (T) new RecentChatsHelper(context);
                    }

                    case 16: {
                        Context context = SingletonCImpl.applicationContextModule(singletonCImpl).a;
                        Preconditions.checkNotNull(context);
                        return (T) new FeatureDiscoverabilityPopupHelper(context, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get(), (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
                    }

                    case 17: // org.galsavik.meet.planmeeting.ui.dialogs.MeetingsInfoDialogHelper
                    return (T) new MeetingsInfoDialogHelper(ActivityCImpl.hostActivity(activityCImpl), (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());

                    // An id with no matching case is a wiring error, so it fails at once instead
                    // of returning null. Adding a binding means adding both an id and a case.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Fragment-level component. Each inject method fills the fields of an already created fragment
     * and returns the same instance, so a call can be chained or its result returned.
     */
    public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        // The extra int only selects this public overload; it is not used.
        public FragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam, int ignored) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentParam);
        }

        /**
         * Both values come from the singleton component, so every fragment gets whatever those
         * providers give at injection time.
         */
        private AboutDialogFragment injectAboutDialogFragment2(AboutDialogFragment instance) {
            AboutDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            AboutDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * Mixes scopes: the navigator comes from the activity component and the rest from the
         * singleton component. This fragment therefore has to be attached to an activity of this
         * component.
         */
        private AddOrTransferCallFragment injectAddOrTransferCallFragment2(
                AddOrTransferCallFragment instance) {
            AddOrTransferCallFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            AddOrTransferCallFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
            AddOrTransferCallFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.connectivityManagerProvider(singletonCImpl).get());
            AddOrTransferCallFragment_MembersInjector.injectConferenceNavigator(instance, ActivityCImpl.conferenceNavigator(activityCImpl));
            AddOrTransferCallFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            return instance;
        }

        private ContactInviteDialogFragment injectContactInviteDialogFragment2(
                ContactInviteDialogFragment instance) {
            ContactInviteDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            ContactInviteDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            ContactInviteDialogFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
            // Participant panel analytics comes from the activity-retained component, which in
            // Hilt lasts across configuration changes of the activity. Other values here come from
            // the singleton component.
            ContactInviteDialogFragment_MembersInjector.injectParticipantPanelAnalytics(instance, (ParticipantPanelAnalytics) ActivityRetainedCImpl.participantPanelAnalyticsProvider(activityRetainedCImpl).get());
            ContactInviteDialogFragment_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.webSocketManagerProvider(singletonCImpl).get());
            return instance;
        }

        private ChatFilesFragment injectChatFilesFragment2(ChatFilesFragment instance) {
            ChatFilesFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            ChatFilesFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            return instance;
        }

        private ChatVideoAndAudioPreviewFragment injectChatVideoAndAudioPreviewFragment2(
                ChatVideoAndAudioPreviewFragment instance) {
            ChatVideoAndAudioPreviewFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            ChatVideoAndAudioPreviewFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            return instance;
        }

        private ChangeLanguageDialogFragment injectChangeLanguageDialogFragment2(
                ChangeLanguageDialogFragment instance) {
            ChangeLanguageDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            ChangeLanguageDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            return instance;
        }

        private ChatMainFragment injectChatMainFragment2(ChatMainFragment instance) {
            // The recording download manager comes from a method of this fragment component, not
            // from a parent, so its lifetime follows this component.
            ChatMainFragment_MembersInjector.injectRecordingDownloadManager(instance, meetingRecordingDownloadManager());
            ChatMainFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            ChatMainFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            ChatMainFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.connectivityManagerProvider(singletonCImpl).get());
            ChatMainFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
            // The navigator is taken from the activity component, which ties this fragment to the
            // activity it was injected from.
            ChatMainFragment_MembersInjector.injectConferenceNavigator(instance, ActivityCImpl.conferenceNavigator(activityCImpl));
            return instance;
        }

        private AddParticipantDialogFragment injectAddParticipantDialogFragment2(
                AddParticipantDialogFragment instance) {
            AddParticipantDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            AddParticipantDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            return instance;
        }

        private ConferenceBottomOptionsFragment injectConferenceBottomOptionsFragment2(
                ConferenceBottomOptionsFragment instance) {
            ConferenceBottomOptionsFragment_MembersInjector.injectPreferences(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            ConferenceBottomOptionsFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            // Analytics events come from the activity-retained component, while the popup helper
            // comes from the activity component. The two can therefore have different lifetimes.
            ConferenceBottomOptionsFragment_MembersInjector.injectAnalyticsEventUtility(instance, (AnalyticsEventUtility) ActivityRetainedCImpl.analyticsEventUtilityProvider(activityRetainedCImpl).get());
            // The popup helper is created in the activity's SwitchingProvider (case 16) with the
            // application context, shared preferences and diagnostics.
            ConferenceBottomOptionsFragment_MembersInjector.injectFeatureDiscoverabilityPopupHelper(instance, (FeatureDiscoverabilityPopupHelper) ActivityCImpl.featureDiscoverabilityPopupHelperProvider(activityCImpl).get());
            return instance;
        }

        private CalendarViewFragment injectCalendarViewFragment2(CalendarViewFragment instance) {
            CalendarViewFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            return instance;
        }

        private AdvancedOptionDialogFragment injectAdvancedOptionDialogFragment2(
                AdvancedOptionDialogFragment instance) {
            // Only the shared preferences manager is set here. Any other field of this fragment
            // stays as the fragment's own code leaves it.
            AdvancedOptionDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            return instance;
        }

        private ChatImagePreviewFragment injectChatImagePreviewFragment2(
                ChatImagePreviewFragment instance) {
            ChatImagePreviewFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            ChatImagePreviewFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            return instance;
        }

        private ChatContactInfoDialogFragment injectChatContactInfoDialogFragment2(
                ChatContactInfoDialogFragment instance) {
            ChatContactInfoDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            ChatContactInfoDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            ChatContactInfoDialogFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
            ChatContactInfoDialogFragment_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.webSocketManagerProvider(singletonCImpl).get());
            return instance;
        }

        private ChangeNumberBottomSheet injectChangeNumberBottomSheet2(
                ChangeNumberBottomSheet instance) {
            ChangeNumberBottomSheet_MembersInjector.injectPreferences(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            return instance;
        }

        private DialOutVCRoomDialogFragment injectDialOutVCRoomDialogFragment2(
                DialOutVCRoomDialogFragment instance) {
            DialOutVCRoomDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            DialOutVCRoomDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
            DialOutVCRoomDialogFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
            // The navigator comes from the activity component, so this dialog depends on the
            // activity it was injected from.
            DialOutVCRoomDialogFragment_MembersInjector.injectConferenceNavigator(instance, ActivityCImpl.conferenceNavigator(activityCImpl));
            return instance;
        }

        private ChangePasswordDialogFragment injectChangePasswordDialogFragment2(
                ChangePasswordDialogFragment instance) {
            // Only shared preferences are injected. Diagnostics is not set for this dialog, unlike
            // most others here.
            ChangePasswordDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
            return instance;
        }
    }
}
