package org.galsavik.meet;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.appconfig.AppConfigViewModel;
import org.galsavik.meet.authentication.viewmodels.AuthViewModel;
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel;
import org.galsavik.meet.authentication.viewmodels.EmailIdentityViewModel;
import org.galsavik.meet.authentication.viewmodels.PasswordViewModel;
import org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogViewModel;
import org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel;
import org.galsavik.meet.chat.viewmodel.ChatViewModel;
import org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel;
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel;
import org.galsavik.meet.conference.view.viewmodel.MeetingViewModel;
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel;
import org.galsavik.meet.conference.view.viewmodel.VCViewModel;
import org.galsavik.meet.conference.view.viewmodel.VCViewModel_MembersInjector;
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel;
import org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel;
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel;
import org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel;
import org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel;
import org.galsavik.meet.favourites.FavouritesViewModel;
import org.galsavik.meet.feedback.FeedbackViewModel;
import org.galsavik.meet.group.GroupViewModel;
import org.galsavik.meet.home.viewmodel.HomeViewModel;
import org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel;
import org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel;
import org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel;
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel;
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel;
import org.galsavik.meet.network.sharedpreferences.data.DefaultSharedPreferencesManager;
import org.galsavik.meet.notifications.viewmodels.NotificationsViewModel;
import org.galsavik.meet.participants.HostControlViewModel;
import org.galsavik.meet.participants.InviteParticipantViewModel;
import org.galsavik.meet.participants.WaitingParticipantViewModel;
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel;
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel;
import org.galsavik.meet.profile.viewmodel.ProfileViewModel;
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel;
import org.galsavik.meet.rating.ReviewViewModel;
import org.galsavik.meet.search.viewmodel.SearchViewModel;
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel;
import org.galsavik.meet.settings.viewModel.SettingsViewModel;
import org.galsavik.meet.vcroom.VcRoomViewModel;
import org.galsavik.meet.webinar.ui.screen.WebinarAttendeeViewModel;
import org.galsavik.meet.webinar.viewmodel.PollsViewModel;
import org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel;
import org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel;
import org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel;
import org.galsavik.meet.webinar.viewmodel.WebinarChatViewModel;
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel;
import org.galsavik.meet.webinar.viewmodel.WebinarViewModel;
import org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel;

public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * Holds one provider per view model type this scope can build, plus references to the singleton
   * and activity-retained components. View models draw their shared dependencies from those parent
   * components.
   */
  public static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    private Provider<AppConfigViewModel> appConfigViewModelProvider;
    private Provider<AuthViewModel> authViewModelProvider;
    private Provider<AuthenticationViewModel> authenticationViewModelProvider;
    private Provider<BreakoutRoomsViewModel> breakoutRoomsViewModelProvider;
    private Provider<ChatViewModel> chatViewModelProvider;
    /**
     * This ChatViewModel lives in a different package from the one imported above. The suffix 2
     * keeps the two fields apart, so check the type, not the name, before rewiring either.
     */
    private Provider<org.galsavik.meet.conference.view.viewmodel.ChatViewModel> chatViewModelProvider2;
    private Provider<ConferenceViewModel> conferenceViewModelProvider;
    private Provider<ContactsViewModel> contactsViewModelProvider;
    private Provider<CoreSdkViewModel> coreSdkViewModelProvider;
    private Provider<EmailIdentityViewModel> emailIdentityViewModelProvider;
    private Provider<FavouritesViewModel> favouritesViewModelProvider;
    private Provider<FeedbackViewModel> feedbackViewModelProvider;
    private Provider<GroupEditInfoViewModel> groupEditInfoViewModelProvider;
    private Provider<GroupViewModel> groupViewModelProvider;
    private Provider<HomeViewModel> homeViewModelProvider;
    private Provider<HostControlViewModel> hostControlViewModelProvider;
    private Provider<IntroductionScreenViewModel> introductionScreenViewModelProvider;
    private Provider<InviteParticipantViewModel> inviteParticipantViewModelProvider;
    private Provider<JoinMeetingViewModel> joinMeetingViewModelProvider;
    private Provider<LiveStreamViewModel> liveStreamViewModelProvider;
    private Provider<MeetingInfoViewModel> meetingInfoViewModelProvider;
    private Provider<MeetingInviteParticipantViewModel> meetingInviteParticipantViewModelProvider;
    private Provider<MeetingViewModel> meetingViewModelProvider;
    private Provider<MeetingsScreenViewModel> meetingsScreenViewModelProvider;
    private Provider<MeetingsViewModel> meetingsViewModelProvider;
    private Provider<MonthYearViewModel> monthYearViewModelProvider;
    private Provider<NotificationsViewModel> notificationsViewModelProvider;
    private Provider<ParticipantsViewModel> participantsViewModelProvider;
    private Provider<PasswordViewModel> passwordViewModelProvider;
    private Provider<PersonalMeetingIdSettingsViewModel> personalMeetingIdSettingsViewModelProvider;
    private Provider<PhoneBookContactViewModel> phoneBookContactViewModelProvider;
    private Provider<PlanMeetingSettingsViewModel> planMeetingSettingsViewModelProvider;
    private Provider<PlanMeetingViewModel> planMeetingViewModelProvider;
    private Provider<PollsViewModel> pollsViewModelProvider;
    private Provider<PreLoginSettingDialogViewModel> preLoginSettingDialogViewModelProvider;
    private Provider<ProfileViewModel> profileViewModelProvider;
    private Provider<RecentCallHistoryViewModel> recentCallHistoryViewModelProvider;
    private Provider<RepeatMeetingViewModel> repeatMeetingViewModelProvider;
    private Provider<ReviewViewModel> reviewViewModelProvider;
    private Provider<RoomDetailsViewModel> roomDetailsViewModelProvider;
    private Provider<SearchViewModel> searchViewModelProvider;
    private Provider<SettingsViewModel> settingsViewModelProvider;
    private Provider<StreamGuestViewModel> streamGuestViewModelProvider;
    private Provider<UpcomingWebinarViewModel> upcomingWebinarViewModelProvider;
    private Provider<VCViewModel> vCViewModelProvider;
    private Provider<VcRoomViewModel> vcRoomViewModelProvider;
    private Provider<WaitingParticipantViewModel> waitingParticipantViewModelProvider;
    private Provider<WebinarAttendeeViewModel> webinarAttendeeViewModelProvider;
    /**
     * This is the second WebinarAttendeeViewModel, from webinar.viewmodel rather than
     * webinar.ui.screen. Only the field suffix and fully qualified type separate the two.
     */
    private Provider<org.galsavik.meet.webinar.viewmodel.WebinarAttendeeViewModel> webinarAttendeeViewModelProvider2;
    private Provider<WebinarChatQnAViewModel> webinarChatQnAViewModelProvider;
    private Provider<WebinarChatViewModel> webinarChatViewModelProvider;
    private Provider<WebinarQnAViewModel> webinarQnAViewModelProvider;
    private Provider<WebinarViewModel> webinarViewModelProvider;
    private Provider<WhiteBoardViewModel> whiteBoardViewModelProvider;
    /**
     * This is the same object as this, stored as a field so every SwitchingProvider can be handed
     * the component that owns it.
     */
    private final ViewModelCImpl viewModelCImpl = this;
    /**
     * This is the outermost parent. Anything obtained through it outlives this view model
     * component.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * This parent sits between the singleton and this component. Analytics for VCViewModel is
     * drawn from here.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    // Forwards to the main constructor; the trailing int is ignored.
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle,
        ViewModelLifecycle viewModelLifecycle, int unusedFlag) {
      this(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    /**
     * Static entry to the private factory below, with the component passed in explicitly. Each
     * call yields a new manager.
     */
    public static DefaultSharedPreferencesManager provideDefaultSharedPreferencesManager(
        ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.defaultSharedPreferencesManager();
    }

    /**
     * Static entry that runs member injection on the given VCViewModel through the given
     * component. It returns the same object it was passed, not a copy.
     */
    public static VCViewModel injectVCViewModelWith(ViewModelCImpl viewModelCImpl,
        VCViewModel vcViewModel) {
      return viewModelCImpl.injectVCViewModel(vcViewModel);
    }

    /**
     * Creates a new DefaultSharedPreferencesManager on every call; nothing is cached at this
     * scope. Its Preferences comes from the singleton component's securedPreferencesProvider, so
     * any sharing of the underlying store depends on that provider.
     */
    private DefaultSharedPreferencesManager defaultSharedPreferencesManager() {
      return new DefaultSharedPreferencesManager(
          (Preferences) SingletonCImpl.securedPreferencesProvider(singletonCImpl).get());
    }

    /**
     * Every provider is the same SwitchingProvider class, so the trailing integer is the only
     * thing that tells them apart. The ids run 0 to 53, one per field in field order, with no gaps
     * or repeats. That gives 54 providers for 54 fields, so a new view model needs a new unused
     * id. Reusing an id would make two fields build the same type. The saved-state handle and
     * lifecycle parameters are not read in this method.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.appConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authenticationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.breakoutRoomsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      // Id 5 is the conference-package ChatViewModel, not the chat-package one behind id 4.
      this.chatViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.conferenceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.contactsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.coreSdkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.emailIdentityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.favouritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.groupEditInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.groupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.hostControlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.introductionScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.inviteParticipantViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.joinMeetingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.liveStreamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.meetingInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.meetingInviteParticipantViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.meetingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.meetingsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.meetingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.monthYearViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.participantsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.passwordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.personalMeetingIdSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.phoneBookContactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.planMeetingSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.planMeetingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.pollsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.preLoginSettingDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.recentCallHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.repeatMeetingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.reviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.roomDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.streamGuestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.upcomingWebinarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      // VCViewModel is the only type here with a member-injection step, injectVCViewModel.
      // Building it through id 44 is expected to pass through that step.
      this.vCViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.vcRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.waitingParticipantViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.webinarAttendeeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      // Id 48 is the webinar.viewmodel WebinarAttendeeViewModel. Id 47 is the one from
      // webinar.ui.screen.
      this.webinarAttendeeViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.webinarChatQnAViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.webinarChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.webinarQnAViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.webinarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.whiteBoardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
    }

    /**
     * Sets the analytics utility on an already constructed VCViewModel and returns that same
     * instance. A VCViewModel that skips this call never receives the utility from this component.
     * The utility comes from the activity-retained component, so every view model under the same
     * retained activity draws from that one provider.
     */
    private VCViewModel injectVCViewModel(VCViewModel instance) {
      // The cast narrows whatever the activity-retained provider yields to AnalyticsEventUtility.
      // Changing that provider's type means changing this cast.
      VCViewModel_MembersInjector.injectAnalyticsEventUtility(instance,
          (AnalyticsEventUtility) ActivityRetainedCImpl.getAnalyticsEventUtilityProvider(activityRetainedCImpl).get());
      return instance;
    }
  }
}
