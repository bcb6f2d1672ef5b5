package org.galsavik.meet;

import android.app.Activity;
import collections.SetFactory;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import java.util.Set;

import javax.inject.Provider;

import org.galsavik.meet.appconfig.AppConfigViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity;
import org.galsavik.meet.authentication.view.activity.SSOLoginActivity;
import org.galsavik.meet.authentication.view.activity.SignupActivity;
import org.galsavik.meet.authentication.viewmodels.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.authentication.viewmodels.EmailIdentityViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.authentication.viewmodels.PasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.chat.view.activity.ChatActivity;
import org.galsavik.meet.chat.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity;
import org.galsavik.meet.conference.di.ConferenceNavigationModule;
import org.galsavik.meet.conference.view.activity.JioConferenceActivity;
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.conference.view.viewmodel.MeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.conference.view.viewmodel.VCViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.dashboard.ui.DashboardActivity;
import org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.favourites.FavouritesViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.group.GroupViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.home.viewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.introduction.views.IntroductionActivity;
import org.galsavik.meet.introduction.views.SplashActivity;
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity;
import org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.notifications.viewmodels.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.participants.HostControlViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.participants.InviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.participants.WaitingParticipantViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity;
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.profile.viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.rating.ReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.search.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.settings.viewModel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.vcroom.VcRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity;
import org.galsavik.meet.webinar.ui.activity.WebinarAttendeeWebViewActivity;
import org.galsavik.meet.webinar.ui.activity.WebinarVideoActivity;
import org.galsavik.meet.webinar.ui.screen.WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.PollsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.WebinarChatViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.WebinarViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the per-scope component classes. ActivityCImpl below keeps references upward to the
 * singleton and activity-retained components it was built from.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {

    /** Implementation of the activity component. */
    public static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
        /**
         * This is a self-reference, so this component can be handed to builders and providers the
         * same way as its parents, as viewComponentBuilder does.
         */
        private final ActivityCImpl activityCImpl = this;

        /**
         * The singleton component shared by the whole application. It outlives this activity
         * component.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * The activity-retained parent that this component was built under.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The Activity this component instance was built for. It is fixed for the component's
         * lifetime.
         */
        private final Activity activity;

        /**
         * This module instance is stored here and also passed to initialize in the constructor.
         */
        private final ConferenceNavigationModule conferenceNavigationModule;

        // Keys of every view model that can be created through Hilt.
        @Override
        public Set<String> getViewModelKeys() {
            // The 54 keys are split into six named locals and a 48-entry array. The counts 54, 6
            // and 48 must agree across the array size, the copy offset and length, and the
            // construct call. To add a view model, put it in otherKeys, then raise the array size,
            // the copy length and the construct size by one.
            String appConfigKey = AppConfigViewModel_HiltModules_KeyModule_ProvideFactory.provide();
            String authKey = AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide();
            String authenticationKey = AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory.provide();
            String breakoutRoomsKey = BreakoutRoomsViewModel_HiltModules_KeyModule_ProvideFactory.provide();
            String chatKey = ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide();
            // Two view models are both called ChatViewModel, one in chat.viewmodel and one in
            // conference.view.viewmodel. This one is named in full so both keys can be listed.
            String conferenceChatKey = org.galsavik.meet.conference.view.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide();
            // This list holds two WebinarAttendeeViewModel factories, one from webinar.ui.screen
            // and one from webinar.viewmodel. Both are included, and the second is written with
            // its full name.
            String[] otherKeys = {ConferenceViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    ContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    CoreSdkViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    EmailIdentityViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    FavouritesViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    GroupEditInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    GroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    HostControlViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    IntroductionScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    InviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    JoinMeetingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    MeetingInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    MeetingInviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    MeetingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    MeetingsScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    MeetingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    MonthYearViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    ParticipantsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    PasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    PersonalMeetingIdSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    PhoneBookContactViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    PlanMeetingSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    PlanMeetingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    PollsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    PreLoginSettingDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    RecentCallHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    RepeatMeetingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    ReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    RoomDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    StreamGuestViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    UpcomingWebinarViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    VCViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    VcRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    WaitingParticipantViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    org.galsavik.meet.webinar.viewmodel.WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    WebinarChatQnAViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    WebinarChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    WebinarQnAViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    WebinarViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                    WhiteBoardViewModel_HiltModules_KeyModule_ProvideFactory.provide()};
            int maxSize = SetFactory.maxSize;
            // The six named keys go first, in slots 0 to 5. The copied array then fills slots 6 to
            // 53, because 6 + 48 = 54.
            Object[] keys = new Object[54];
            keys[0] = appConfigKey;
            keys[1] = authKey;
            keys[2] = authenticationKey;
            keys[3] = breakoutRoomsKey;
            keys[4] = chatKey;
            keys[5] = conferenceChatKey;
            // If otherKeys had fewer than 48 entries, this copy would throw
            // ArrayIndexOutOfBoundsException. If it had more, the extra keys would be dropped
            // without any error.
            System.arraycopy(otherKeys, 0, keys, 6, 48);
            // The size passed here must match the number of slots filled above.
            return SetFactory.construct(54, keys);
        }

        /**
         * Each inject override only forwards to the injectXxx2 method of the same activity type.
         * Any change to how an activity is populated belongs in that method, not here.
         */
        @Override
        public void injectChatActivity(ChatActivity activity) {
            injectChatActivity2(activity);
        }

        @Override
        public void injectDashboardActivity(DashboardActivity activity) {
            injectDashboardActivity2(activity);
        }

        @Override
        public void injectIntroductionActivity(IntroductionActivity activity) {
            injectIntroductionActivity2(activity);
        }

        @Override
        public void injectJioConferenceActivity(JioConferenceActivity activity) {
            injectJioConferenceActivity2(activity);
        }

        @Override
        public void injectJoinMeetingNewActivity(JoinMeetingNewActivity activity) {
            injectJoinMeetingNewActivity2(activity);
        }

        @Override
        public void injectOTPLoginActivity(OTPLoginActivity activity) {
            injectOTPLoginActivity2(activity);
        }

        @Override
        public void injectPlanMeetingActivity(PlanMeetingActivity activity) {
            injectPlanMeetingActivity2(activity);
        }

        @Override
        public void injectSSOLoginActivity(SSOLoginActivity activity) {
            injectSSOLoginActivity2(activity);
        }

        @Override
        public void injectSignupActivity(SignupActivity activity) {
            injectSignupActivity2(activity);
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
            injectSplashActivity2(activity);
        }

        @Override
        public void injectTransparentCallNotificationActivity(TransparentCallNotificationActivity activity) {
            injectTransparentCallNotificationActivity2(activity);
        }

        @Override
        public void injectVideoCallingActivity(VideoCallingActivity activity) {
            injectVideoCallingActivity2(activity);
        }

        @Override
        public void injectWebinarAttendeeWebViewActivity(WebinarAttendeeWebViewActivity activity) {
            injectWebinarAttendeeWebViewActivity2(activity);
        }

        @Override
        public void injectWebinarVideoActivity(WebinarVideoActivity activity) {
            injectWebinarVideoActivity2(activity);
        }

        /**
         * Each call returns a new builder. The builder is tied to this activity component and its
         * singleton and retained parents, so any view component it builds sits under this
         * activity.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

        /**
         * The constructor is private, so only the enclosing class can create activity components.
         * One instance is built per Activity passed in.
         */
        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ConferenceNavigationModule conferenceNavigationModule, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activity = activity;
            this.conferenceNavigationModule = conferenceNavigationModule;
            // initialize runs last, after every field is assigned. Anything it reads through the
            // fields therefore sees the final values; moving it earlier would expose unset fields.
            initialize(conferenceNavigationModule, activity);
        }

        /**
         * Each provider is bound to one component chain and one id, all fixed at construction.
         * Providers built from different ActivityCImpl instances never share their activity-scoped
         * references.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ActivityCImpl activityCImpl;

            /**
             * The id is set once in the constructor and never changes.
             */
            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ActivityCImpl activityCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.id = id;
            }
        }
    }
}
