package org.galsavik.meet;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import checks.ArgumentChecks;
import collections.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.ViewModelLifecycle;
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
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel;
import org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel;
import org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel;
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel;
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel;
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

/**
 * Dependency container holding the view-model-level component. It keeps one provider field per
 * view model, and the same 54 appear as keys in getHiltViewModelMap.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * One instance is built per view model request, from the SavedStateHandle and ViewModelLifecycle
   * passed to its constructor. It keeps references to the singleton and activity-retained
   * components above it.
   */
  public static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference kept next to the parent references so all three can be handed on together,
     * for example to the SwitchingProvider constructor.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AppConfigViewModel> appConfigViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<BreakoutRoomsViewModel> breakoutRoomsViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    /**
     * Suffixed with 2 because a ChatViewModel from another package already uses the plain name.
     * The map keys tell the two apart by package.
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
     * Suffixed with 2 because a WebinarAttendeeViewModel from org.galsavik.meet.webinar.ui.screen holds
     * the plain name.
     */
    private Provider<org.galsavik.meet.webinar.viewmodel.WebinarAttendeeViewModel> webinarAttendeeViewModelProvider2;

    private Provider<WebinarChatQnAViewModel> webinarChatQnAViewModelProvider;

    private Provider<WebinarChatViewModel> webinarChatViewModelProvider;

    private Provider<WebinarQnAViewModel> webinarQnAViewModelProvider;

    private Provider<WebinarViewModel> webinarViewModelProvider;

    private Provider<WhiteBoardViewModel> whiteBoardViewModelProvider;

    /**
     * Private, so only code inside DaggerMainApplication_HiltComponents_SingletonC can create it.
     * The SavedStateHandle and ViewModelLifecycle are not stored; they are only passed to
     * initialize.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // The parent references are assigned before initialize runs, so any provider it builds from
      // them sees non-null components.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Must stay the last step. getHiltViewModelMap reads the provider fields, and those are
      // expected to be set by initialize before the map is built.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    // Maps each view model's class name to its provider.
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size must equal the number of put calls below, which is currently 54. Adding
      // or removing a view model means changing this value and the MapBuilder size together.
      ArgumentChecks.checkNonNegative(54, "expectedSize");
      // Sized with the same 54 as the check above.
      MapBuilder mapBuilder = new MapBuilder(54);
      // Each key must be the view model's fully qualified class name, since the map is looked up
      // by that string. Moving or renaming a class therefore needs the key updated too. Entries
      // are kept sorted by simple class name.
      mapBuilder.put("org.galsavik.meet.appconfig.AppConfigViewModel", appConfigViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.AuthViewModel", authViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel", authenticationViewModelProvider);
      mapBuilder.put("org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel", breakoutRoomsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.chat.viewmodel.ChatViewModel", chatViewModelProvider);
      // Same simple name as the entry above but a different package. Only the package part keeps
      // the two keys distinct.
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.ChatViewModel", chatViewModelProvider2);
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel", conferenceViewModelProvider);
      mapBuilder.put("org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel", contactsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel", coreSdkViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.EmailIdentityViewModel", emailIdentityViewModelProvider);
      mapBuilder.put("org.galsavik.meet.favourites.FavouritesViewModel", favouritesViewModelProvider);
      mapBuilder.put("org.galsavik.meet.feedback.FeedbackViewModel", feedbackViewModelProvider);
      mapBuilder.put("org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel", groupEditInfoViewModelProvider);
      mapBuilder.put("org.galsavik.meet.group.GroupViewModel", groupViewModelProvider);
      mapBuilder.put("org.galsavik.meet.home.viewmodel.HomeViewModel", homeViewModelProvider);
      mapBuilder.put("org.galsavik.meet.participants.HostControlViewModel", hostControlViewModelProvider);
      mapBuilder.put("org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel", introductionScreenViewModelProvider);
      mapBuilder.put("org.galsavik.meet.participants.InviteParticipantViewModel", inviteParticipantViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel", joinMeetingViewModelProvider);
      mapBuilder.put("org.galsavik.meet.settings.viewModel.LiveStreamViewModel", liveStreamViewModelProvider);
      mapBuilder.put("org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel", meetingInfoViewModelProvider);
      mapBuilder.put("org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel",
          meetingInviteParticipantViewModelProvider);
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.MeetingViewModel", meetingViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel", meetingsScreenViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.viewmodels.MeetingsViewModel", meetingsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel", monthYearViewModelProvider);
      mapBuilder.put("org.galsavik.meet.notifications.viewmodels.NotificationsViewModel", notificationsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel", participantsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.PasswordViewModel", passwordViewModelProvider);
      mapBuilder.put("org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel",
          personalMeetingIdSettingsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel", phoneBookContactViewModelProvider);
      mapBuilder.put("org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel",
          planMeetingSettingsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel", planMeetingViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.PollsViewModel", pollsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogViewModel",
          preLoginSettingDialogViewModelProvider);
      mapBuilder.put("org.galsavik.meet.profile.viewmodel.ProfileViewModel", profileViewModelProvider);
      mapBuilder.put("org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel", recentCallHistoryViewModelProvider);
      mapBuilder.put("org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel", repeatMeetingViewModelProvider);
      mapBuilder.put("org.galsavik.meet.rating.ReviewViewModel", reviewViewModelProvider);
      mapBuilder.put("org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel", roomDetailsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.search.viewmodel.SearchViewModel", searchViewModelProvider);
      mapBuilder.put("org.galsavik.meet.settings.viewModel.SettingsViewModel", settingsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel", streamGuestViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel", upcomingWebinarViewModelProvider);
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.VCViewModel", vCViewModelProvider);
      mapBuilder.put("org.galsavik.meet.vcroom.VcRoomViewModel", vcRoomViewModelProvider);
      mapBuilder.put("org.galsavik.meet.participants.WaitingParticipantViewModel", waitingParticipantViewModelProvider);
      // This key and the next share the simple name WebinarAttendeeViewModel. The one in
      // webinar.ui.screen maps to the unsuffixed provider, and the one in webinar.viewmodel maps
      // to provider2.
      mapBuilder.put("org.galsavik.meet.webinar.ui.screen.WebinarAttendeeViewModel", webinarAttendeeViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarAttendeeViewModel", webinarAttendeeViewModelProvider2);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel", webinarChatQnAViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarChatViewModel", webinarChatViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel", webinarQnAViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarViewModel", webinarViewModelProvider);
      mapBuilder.put("org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel", whiteBoardViewModelProvider);
      // A new map is built on every call. The providers themselves are shared, so the map holds no
      // view model instances, only the means to create them.
      return mapBuilder.build();
    }

    /**
     * One provider class shared by many bindings. The id chooses which binding an instance stands
     * for, so each id must be unique within this component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Stored together with the singleton and activity-retained references, so a binding chosen
       * by id can draw on dependencies from any of the three levels.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. An instance always stands for the same binding.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

    }
  }

}
