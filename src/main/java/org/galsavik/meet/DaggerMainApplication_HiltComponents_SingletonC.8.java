package org.galsavik.meet;
import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.appconfig.AppConfigViewModel;
import org.galsavik.meet.authentication.viewmodels.AuthViewModel;
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel;
import org.galsavik.meet.authentication.viewmodels.EmailIdentityViewModel;
import org.galsavik.meet.authentication.viewmodels.PasswordViewModel;
import org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogViewModel;
import org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel;
import org.galsavik.meet.chat.viewmodel.ChatViewModel;
import org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel;
import org.galsavik.meet.conference.repository.ChatRepository;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel;
import org.galsavik.meet.conference.view.viewmodel.MeetingViewModel;
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel;
import org.galsavik.meet.conference.view.viewmodel.VCViewModel_Factory;
import org.galsavik.meet.contacts.data.repository.ContactsRepository;
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel;
import org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel;
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel;
import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel;
import org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel;
import org.galsavik.meet.favourites.FavouritesViewModel;
import org.galsavik.meet.favourites.data.repository.FavouritesRepository;
import org.galsavik.meet.feedback.FeedbackViewModel;
import org.galsavik.meet.firebase.initialiser.login.LoginNotifier;
import org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdater;
import org.galsavik.meet.group.GroupViewModel;
import org.galsavik.meet.home.viewmodel.HomeViewModel;
import org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel;
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel;
import org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel;
import org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel;
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel;
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.notifications.viewmodels.NotificationsViewModel;
import org.galsavik.meet.participants.HostControlViewModel;
import org.galsavik.meet.participants.InviteParticipantViewModel;
import org.galsavik.meet.participants.WaitingParticipantViewModel;
import org.galsavik.meet.participants.data.repository.ParticipantRepository;
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel;
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel;
import org.galsavik.meet.profile.repository.RoomDetailsRepository;
import org.galsavik.meet.profile.viewmodel.ProfileViewModel;
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel;
import org.galsavik.meet.rating.ReviewViewModel;
import org.galsavik.meet.search.data.repository.SearchRepository;
import org.galsavik.meet.search.viewmodel.SearchViewModel;
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel;
import org.galsavik.meet.settings.viewModel.SettingsViewModel;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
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

import dagger.internal.Preconditions;

/**
 * Holds the view-model-level component of the Hilt dependency graph for this application; nested
 * types reach the singleton and activity-retained levels through the references kept below.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * A view-model component sits under one activity-retained component, which sits under the
   * singleton component, so each view model can take dependencies from any of the three levels.
   */
  public static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {

    /**
     * Self reference so the static helpers on ViewModelCImpl, such as
     * provideDefaultSharedPreferencesManager and injectVCViewModelWith, can be called with this
     * component as an argument.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Source of application-wide dependencies such as SharedPreferencesManager,
     * DiagnosticsUtility, the contacts and search repositories and the application context.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Source of repositories scoped to the retained activity, such as the auth, webinar,
     * plan-meeting and profile repositories.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    // Builds the view model registered under each id from its injected dependencies.
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * All three component levels are held because different cases draw from each of them.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the view model that get() builds; valid values are 0 to 53, and anything else
       * fails with AssertionError in the default case.
       */
      private final int id;

      /**
       * The result is cast to T without a check. A caller that pairs an id with the wrong T gets
       * no error here; the ClassCastException appears later, where the caller uses the value.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids follow the simple class name, for example 0 is AppConfigViewModel and 53 is
        // WhiteBoardViewModel. Classes that share a simple name sit next to each other, so the id,
        // not the name, tells them apart. Each call constructs a new instance; nothing is cached
        // in this method.
        switch (id) {
          case 0: // org.galsavik.meet.appconfig.AppConfigViewModel
          // Provider results are cast to the parameter type. A provider that returns another type
          // fails here with ClassCastException, before the constructor runs.
          return (T) new AppConfigViewModel(SingletonCImpl.getAppConfigRepository(singletonCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());

          case 1: // org.galsavik.meet.authentication.viewmodels.AuthViewModel
          return (T) new AuthViewModel(ActivityRetainedCImpl.getAuthRepository(activityRetainedCImpl), (LoginNotifier) SingletonCImpl.loginNotifierProvider(singletonCImpl).get());

          case 2: // org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel
          // Several view models, including this one and ids 12, 15, 17, 25, 37 and 46, take no
          // dependencies and are built directly.
          return (T) new AuthenticationViewModel();

          case 3: // org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel
          return (T) new BreakoutRoomsViewModel(ActivityRetainedCImpl.getBreakoutRoomsRepository(activityRetainedCImpl), (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());

          case 4: // org.galsavik.meet.chat.viewmodel.ChatViewModel
          return (T) new ChatViewModel(SingletonCImpl.getChatRepository(singletonCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());

          // Same simple name as id 4 but a different package, so the constructor below is fully
          // qualified; the import covers only the chat.viewmodel class.
          case 5: // org.galsavik.meet.conference.view.viewmodel.ChatViewModel
          {
            // The repository and preferences are obtained before the context check, so they are
            // resolved even if that check fails.
            ChatRepository chatRepository = SingletonCImpl.getChatRepository(singletonCImpl);
            SharedPreferencesManager sharedPreferencesManager = (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get();
            // The application context comes from the singleton's context module and goes through
            // Preconditions.checkNotNull before any constructor receives it. Ids 18, 26, 27, 34, 36,
            // 39 and 40 follow the same pattern.
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).context;
            Preconditions.checkNotNull(context);
            return (T) new org.galsavik.meet.conference.view.viewmodel.ChatViewModel(chatRepository, sharedPreferencesManager, context);
          }

          case 6: // org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel
          return (T) new ConferenceViewModel(ActivityRetainedCImpl.getConferenceRepository(activityRetainedCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());

          case 7: // org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel
          return (T) new ContactsViewModel((ContactsRepository) SingletonCImpl.getContactsRepositoryProvider(singletonCImpl).get(), (ContactsWrapper) SingletonCImpl.contactsWrapperProvider(singletonCImpl).get());

          case 8: // org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel
          // Preferences for this view model come from the view-model component's own provider
          // method, not from the singleton preference provider used by the other cases, so they
          // may not be the same instance.
          return (T) new CoreSdkViewModel(ViewModelCImpl.provideDefaultSharedPreferencesManager(viewModelCImpl));

          case 9: // org.galsavik.meet.authentication.viewmodels.EmailIdentityViewModel
          return (T) new EmailIdentityViewModel(ActivityRetainedCImpl.getEmailIdentityRepository(activityRetainedCImpl));

          case 10: // org.galsavik.meet.favourites.FavouritesViewModel
          return (T) new FavouritesViewModel((FavouritesRepository) SingletonCImpl.getFavouritesRepositoryProvider(singletonCImpl).get(), (ContactsWrapper) SingletonCImpl.contactsWrapperProvider(singletonCImpl).get());

          case 11: // org.galsavik.meet.feedback.FeedbackViewModel
          return (T) new FeedbackViewModel(ActivityRetainedCImpl.getFeedbackRepository(activityRetainedCImpl));

          case 12: // org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel
          return (T) new GroupEditInfoViewModel();

          case 13: // org.galsavik.meet.group.GroupViewModel
          return (T) new GroupViewModel(ActivityRetainedCImpl.getGroupRepository(activityRetainedCImpl));

          case 14: // org.galsavik.meet.home.viewmodel.HomeViewModel
          // Mixes levels: the meeting repository and preferences come from the singleton
          // component, and the profile repository comes from the activity-retained component.
          return (T) new HomeViewModel(SingletonCImpl.getMeetingRepository(singletonCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), ActivityRetainedCImpl.profileRepositoryFrom(activityRetainedCImpl));

          case 15: // org.galsavik.meet.participants.HostControlViewModel
          return (T) new HostControlViewModel();

          case 16: // org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel
          return (T) new IntroductionScreenViewModel((SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());

          case 17: // org.galsavik.meet.participants.InviteParticipantViewModel
          return (T) new InviteParticipantViewModel();

          case 18: // org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel
          {
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).context;
            Preconditions.checkNotNull(context);
            return (T) new JoinMeetingViewModel(context, SingletonCImpl.getMeetingRepository(singletonCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
          }

          case 19: // org.galsavik.meet.settings.viewModel.LiveStreamViewModel
          return (T) new LiveStreamViewModel(ActivityRetainedCImpl.getLiveStreamRepository(activityRetainedCImpl));

          case 20: // org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel
          // Takes six dependencies from both component levels. The argument order must match the
          // constructor's parameter order, because several parameters could share types only if
          // the constructor changes.
          return (T) new MeetingInfoViewModel((SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get(), (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get(), ActivityRetainedCImpl.planMeetingRepositoryFrom(activityRetainedCImpl), (ContactsRepository) SingletonCImpl.getContactsRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getMeetingRepository(singletonCImpl));

          case 21: // org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel
          return (T) new MeetingInviteParticipantViewModel(ActivityRetainedCImpl.planMeetingRepositoryFrom(activityRetainedCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), (ContactsWrapper) SingletonCImpl.contactsWrapperProvider(singletonCImpl).get());

          case 22: // org.galsavik.meet.conference.view.viewmodel.MeetingViewModel
          // The three data sources come from the activity-retained component, so view models under
          // the same retained activity draw on that component's instances.
          return (T) new MeetingViewModel((SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), ActivityRetainedCImpl.getLeaveAllDataSource(activityRetainedCImpl), ActivityRetainedCImpl.getLockRoomDataSource(activityRetainedCImpl), ActivityRetainedCImpl.shareLinkDataSourceFrom(activityRetainedCImpl));

          case 23: // org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel
          return (T) new MeetingsScreenViewModel(SingletonCImpl.getMeetingRepository(singletonCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());

          case 24: // org.galsavik.meet.meeting.viewmodels.MeetingsViewModel
          return (T) new MeetingsViewModel(SingletonCImpl.getMeetingRepository(singletonCImpl));

          case 25: // org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel
          return (T) new MonthYearViewModel();

          case 26: // org.galsavik.meet.notifications.viewmodels.NotificationsViewModel
          {
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).context;
            Preconditions.checkNotNull(context);
            return (T) new NotificationsViewModel(context, SingletonCImpl.getWhatsAppNotification(singletonCImpl), SingletonCImpl.getEmailNotification(singletonCImpl), SingletonCImpl.getSmsNotification(singletonCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
          }

          case 27: // org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
          {
            ParticipantRepository participantRepository = ActivityRetainedCImpl.participantRepositoryFrom(activityRetainedCImpl);
            SharedPreferencesManager sharedPreferencesManager = (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get();
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).context;
            Preconditions.checkNotNull(context);
            // The context is checked after the repository and preferences are resolved but before
            // the socket adapter and participant control manager are requested.
            return (T) new ParticipantsViewModel(participantRepository, sharedPreferencesManager, context, (SocketApiAdapter) SingletonCImpl.getSocketApiAdapterProvider(singletonCImpl).get(), ActivityRetainedCImpl.getParticipantControlManager(activityRetainedCImpl));
          }

          case 28: // org.galsavik.meet.authentication.viewmodels.PasswordViewModel
          return (T) new PasswordViewModel(ActivityRetainedCImpl.passwordRepositoryFrom(activityRetainedCImpl));

          case 29: // org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel
          return (T) new PersonalMeetingIdSettingsViewModel(ActivityRetainedCImpl.profileRepositoryFrom(activityRetainedCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());

          case 30: // org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel
          return (T) new PhoneBookContactViewModel(ActivityRetainedCImpl.phoneBookContactRepositoryFrom(activityRetainedCImpl), (ContactsWrapper) SingletonCImpl.contactsWrapperProvider(singletonCImpl).get());

          case 31: // org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel
          return (T) new PlanMeetingSettingsViewModel((SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());

          case 32: // org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel
          return (T) new PlanMeetingViewModel(ActivityRetainedCImpl.planMeetingRepositoryFrom(activityRetainedCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());

          case 33: // org.galsavik.meet.webinar.viewmodel.PollsViewModel
          return (T) new PollsViewModel(ActivityRetainedCImpl.pollsRepositoryFrom(activityRetainedCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());

          case 34: // org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogViewModel
          {
            SharedPreferencesManager sharedPreferencesManager = (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get();
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).context;
            Preconditions.checkNotNull(context);
            return (T) new PreLoginSettingDialogViewModel(sharedPreferencesManager, context);
          }

          case 35: // org.galsavik.meet.profile.viewmodel.ProfileViewModel
          return (T) new ProfileViewModel(ActivityRetainedCImpl.profileRepositoryFrom(activityRetainedCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), (UserPropertyUpdater) SingletonCImpl.getUserPropertyProvider(singletonCImpl).get());

          case 36: // org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
          {
            ContactsRepository contactsRepository = (ContactsRepository) SingletonCImpl.getContactsRepositoryProvider(singletonCImpl).get();
            SharedPreferencesManager sharedPreferencesManager = (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get();
            ContactsWrapper contactsWrapper = (ContactsWrapper) SingletonCImpl.contactsWrapperProvider(singletonCImpl).get();
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).context;
            Preconditions.checkNotNull(context);
            return (T) new RecentCallHistoryViewModel(contactsRepository, sharedPreferencesManager, contactsWrapper, context);
          }

          case 37: // org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel
          return (T) new RepeatMeetingViewModel();

          case 38: // org.galsavik.meet.rating.ReviewViewModel
          return (T) new ReviewViewModel(ActivityRetainedCImpl.getAppReviewRepository(activityRetainedCImpl));

          case 39: // org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
          {
            RoomDetailsRepository roomDetailsRepository = ActivityRetainedCImpl.roomDetailsRepositoryFrom(activityRetainedCImpl);
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).context;
            Preconditions.checkNotNull(context);
            return (T) new RoomDetailsViewModel(roomDetailsRepository, context);
          }

          case 40: // org.galsavik.meet.search.viewmodel.SearchViewModel
          {
            SearchRepository searchRepository = (SearchRepository) SingletonCImpl.getSearchRepositoryProvider(singletonCImpl).get();
            SharedPreferencesManager sharedPreferencesManager = (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get();
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).context;
            Preconditions.checkNotNull(context);
            return (T) new SearchViewModel(searchRepository, sharedPreferencesManager, context);
          }

          case 41: // org.galsavik.meet.settings.viewModel.SettingsViewModel
          return (T) new SettingsViewModel((SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());

          case 42: // org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel
          return (T) new StreamGuestViewModel(ActivityRetainedCImpl.getWebinarRepository(activityRetainedCImpl));

          case 43: // org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel
          return (T) new UpcomingWebinarViewModel(ActivityRetainedCImpl.getWebinarRepository(activityRetainedCImpl));

          case 44: // org.galsavik.meet.conference.view.viewmodel.VCViewModel
          // Built in two steps: the factory constructs the view model from its repository, then
          // injectVCViewModelWith fills its injected members. The returned value is the result of
          // that injection call, so those members are not yet set while the constructor runs.
          return (T) ViewModelCImpl.injectVCViewModelWith(viewModelCImpl, VCViewModel_Factory.newInstance(ActivityRetainedCImpl.vcRepositoryFrom(activityRetainedCImpl)));

          case 45: // org.galsavik.meet.vcroom.VcRoomViewModel
          return (T) new VcRoomViewModel(ActivityRetainedCImpl.vcRoomRepositoryFrom(activityRetainedCImpl));

          case 46: // org.galsavik.meet.participants.WaitingParticipantViewModel
          return (T) new WaitingParticipantViewModel();

          // Same simple name as id 48 in another package; the imported class is the
          // webinar.ui.screen one, and id 48 names its class in full.
          case 47: // org.galsavik.meet.webinar.ui.screen.WebinarAttendeeViewModel
          return (T) new WebinarAttendeeViewModel(ActivityRetainedCImpl.getWebinarRepository(activityRetainedCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());

          case 48: // org.galsavik.meet.webinar.viewmodel.WebinarAttendeeViewModel
          // Unlike id 47, this one takes only the webinar repository, with no preferences.
          return (T) new org.galsavik.meet.webinar.viewmodel.WebinarAttendeeViewModel(ActivityRetainedCImpl.getWebinarRepository(activityRetainedCImpl));

          case 49: // org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel
          return (T) new WebinarChatQnAViewModel(ActivityRetainedCImpl.getWebinarRepository(activityRetainedCImpl));

          case 50: // org.galsavik.meet.webinar.viewmodel.WebinarChatViewModel
          return (T) new WebinarChatViewModel(ActivityRetainedCImpl.getWebinarRepository(activityRetainedCImpl));

          case 51: // org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel
          return (T) new WebinarQnAViewModel(ActivityRetainedCImpl.getWebinarRepository(activityRetainedCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());

          case 52: // org.galsavik.meet.webinar.viewmodel.WebinarViewModel
          return (T) new WebinarViewModel(ActivityRetainedCImpl.getWebinarRepository(activityRetainedCImpl));

          case 53: // org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel
          return (T) new WhiteBoardViewModel(ActivityRetainedCImpl.getWhiteboardRepository(activityRetainedCImpl));

          // Reached only for an id outside 0 to 53; the id is passed as the error message so it
          // shows which value was unknown.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
