package org.galsavik.meet;

import org.galsavik.meet.about.ui.FAQDialogFragment;
import org.galsavik.meet.about.ui.FAQDialogFragment_MembersInjector;
import org.galsavik.meet.about.ui.HelpDialogFragment;
import org.galsavik.meet.about.ui.HelpDialogFragment_MembersInjector;
import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.authentication.view.activity.ForgotPasswordDialogFragment;
import org.galsavik.meet.authentication.view.activity.ForgotPasswordDialogFragment_MembersInjector;
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment;
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment_MembersInjector;
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment;
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment_MembersInjector;
import org.galsavik.meet.chat.ui.NewMessageFragment;
import org.galsavik.meet.chat.ui.NewMessageFragment_MembersInjector;
import org.galsavik.meet.common.util.JioSnackBar;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.conference.view.fragment.HostOptionDialogFragment;
import org.galsavik.meet.conference.view.fragment.HostOptionDialogFragment_MembersInjector;
import org.galsavik.meet.conference.view.fragment.InvitePanelFragment;
import org.galsavik.meet.conference.view.fragment.InvitePanelFragment_MembersInjector;
import org.galsavik.meet.conference.view.fragment.MeetingSettingsDialogFragment;
import org.galsavik.meet.conference.view.fragment.MeetingSettingsDialogFragment_MembersInjector;
import org.galsavik.meet.contacts.ui.fragment.MainContactsFragment;
import org.galsavik.meet.contacts.ui.fragment.MainContactsFragment_MembersInjector;
import org.galsavik.meet.contacts.ui.fragment.MyContactsFragmentNew;
import org.galsavik.meet.contacts.ui.fragment.MyContactsFragmentNew_MembersInjector;
import org.galsavik.meet.contacts.ui.fragment.MyOrganisationFragment;
import org.galsavik.meet.contacts.ui.fragment.MyOrganisationFragment_MembersInjector;
import org.galsavik.meet.contacts.ui.fragment.OrganisationPeopleFragment;
import org.galsavik.meet.contacts.ui.fragment.OrganisationPeopleFragment_MembersInjector;
import org.galsavik.meet.contacts.ui.fragment.OrganisationVcRoomFragment;
import org.galsavik.meet.contacts.ui.fragment.OrganisationVcRoomFragment_MembersInjector;
import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment;
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment_MembersInjector;
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment;
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment_MembersInjector;
import org.galsavik.meet.dialog.GuestRewardsDialogFragment;
import org.galsavik.meet.dialog.GuestRewardsDialogFragment_MembersInjector;
import org.galsavik.meet.home.ui.HomeFragment;
import org.galsavik.meet.home.ui.HomeFragment_MembersInjector;
import org.galsavik.meet.meeting.ui.JoinMeetingFragment;
import org.galsavik.meet.meeting.ui.JoinMeetingFragment_MembersInjector;
import org.galsavik.meet.meeting.ui.MeetingsFragment;
import org.galsavik.meet.meeting.ui.MeetingsFragment_MembersInjector;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.notifications.ui.DisableWhatsAppDialogFragment;
import org.galsavik.meet.notifications.ui.DisableWhatsAppDialogFragment_MembersInjector;
import org.galsavik.meet.planmeeting.ui.InviteParticipantDialogFragment;
import org.galsavik.meet.planmeeting.ui.InviteParticipantDialogFragment_MembersInjector;
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment;
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment_MembersInjector;
import org.galsavik.meet.planmeeting.ui.MeetingInfoFragment;
import org.galsavik.meet.planmeeting.ui.MeetingInfoFragment_MembersInjector;
import org.galsavik.meet.planmeeting.ui.dialogs.MeetingsInfoDialogHelper;
import org.galsavik.meet.settings.ui.LiveStreamingSettingsDialogFragment;
import org.galsavik.meet.settings.ui.LiveStreamingSettingsDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.LogoutDialogFragment;
import org.galsavik.meet.settings.ui.LogoutDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.NewStreamDialogFragment;
import org.galsavik.meet.settings.ui.NewStreamDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.NotificationDialogFragment;
import org.galsavik.meet.settings.ui.NotificationDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.NotificationToneDialogFragment;
import org.galsavik.meet.settings.ui.NotificationToneDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.adapter.LiveStreamAdapter;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * Injects fragment fields from three wider scopes: singleton, activity-retained and activity.
   * Each inject method takes the fragment, sets its fields and returns the same instance, so
   * callers can use the result in place of the argument.
   */
  public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    /**
     * The three references to the enclosing components are the only route to their providers; each
     * inject method reads through one or more of them.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Every value handed to a MembersInjector is cast to the field's type, so a binding that
     * yields a different type fails with ClassCastException here, at injection time.
     */
    private MyOrganisationFragment injectMyOrganisationFragment2(MyOrganisationFragment instance) {
      MyOrganisationFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private OrganisationPeopleFragment injectOrganisationPeopleFragment2(
        OrganisationPeopleFragment instance) {
      OrganisationPeopleFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This fragment receives the DiagnosticsUtility binding under the name DiagnosticsRepository;
     * the other injectors that use that name take the same DiagnosticsUtility provider.
     */
    private MyContactsFragmentNew injectMyContactsFragmentNew2(MyContactsFragmentNew instance) {
      MyContactsFragmentNew_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      MyContactsFragmentNew_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private OrganisationVcRoomFragment injectOrganisationVcRoomFragment2(
        OrganisationVcRoomFragment instance) {
      OrganisationVcRoomFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private MainContactsFragment injectMainContactsFragment2(MainContactsFragment instance) {
      MainContactsFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      MainContactsFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      MainContactsFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      HomeFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The conference navigator is fetched straight from the activity component without a provider,
     * so each injection calls that getter again.
     */
    private MeetingsFragment injectMeetingsFragment2(MeetingsFragment instance) {
      MeetingsFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      MeetingsFragment_MembersInjector.injectConferenceNavigator(instance, ActivityCImpl.getConferenceNavigator(activityCImpl));
      MeetingsFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private JoinMeetingFragment injectJoinMeetingFragment2(JoinMeetingFragment instance) {
      JoinMeetingFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      JoinMeetingFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      JoinMeetingFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The recording download manager comes from this component's own
     * meetingRecordingDownloadManager() method, called once per injection. The two template
     * builders come from activity-level providers.
     */
    private MeetingInfoFragment injectMeetingInfoFragment2(MeetingInfoFragment instance) {
      MeetingInfoFragment_MembersInjector.injectRecordingDownloadManager(instance, meetingRecordingDownloadManager());
      MeetingInfoFragment_MembersInjector.injectInvitationTemplateBuilder(instance, (InvitationTemplateBuilder) ActivityCImpl.getInvitationTemplateBuilderProvider(activityCImpl).get());
      MeetingInfoFragment_MembersInjector.injectJioInvitationTemplateBuilder(instance, (JioInvitationTemplateBuilder) ActivityCImpl.getJioInvitationTemplateBuilderProvider(activityCImpl).get());
      return instance;
    }

    private DisableWhatsAppDialogFragment injectDisableWhatsAppDialogFragment2(
        DisableWhatsAppDialogFragment instance) {
      DisableWhatsAppDialogFragment_MembersInjector.injectPreferences(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private EditPersonalMeetingDialogFragment injectEditPersonalMeetingDialogFragment2(
        EditPersonalMeetingDialogFragment instance) {
      EditPersonalMeetingDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      EditPersonalMeetingDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private ForgotPasswordDialogFragment injectForgotPasswordDialogFragment2(
        ForgotPasswordDialogFragment instance) {
      ForgotPasswordDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This fragment has the widest set of dependencies in this component, and they span scopes.
     * The search phone contact adapter comes from a method on this component. The snack bar is
     * bound to the activity, while sockets, preferences, diagnostics and connectivity come from
     * the singleton component.
     */
    private GlobalSearchDialogFragment injectGlobalSearchDialogFragment2(
        GlobalSearchDialogFragment instance) {
      GlobalSearchDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      GlobalSearchDialogFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.getSocketApiAdapterProvider(singletonCImpl).get());
      GlobalSearchDialogFragment_MembersInjector.injectSearchPhoneContactAdapter(instance, searchPhoneContactAdapter());
      GlobalSearchDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      GlobalSearchDialogFragment_MembersInjector.injectJioSnackBar(instance, (JioSnackBar) ActivityCImpl.getJioSnackBar(activityCImpl).get());
      GlobalSearchDialogFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      return instance;
    }

    private GroupContactInfoDialogFragment injectGroupContactInfoDialogFragment2(
        GroupContactInfoDialogFragment instance) {
      GroupContactInfoDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      GroupContactInfoDialogFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.getSocketApiAdapterProvider(singletonCImpl).get());
      GroupContactInfoDialogFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      GroupContactInfoDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private GroupEditInfoDialogFragment injectGroupEditInfoDialogFragment2(
        GroupEditInfoDialogFragment instance) {
      // injectPre is the name this injector uses for its SharedPreferencesManager field;
      // HelpDialogFragment and LogoutDialogFragment use the same name.
      GroupEditInfoDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      GroupEditInfoDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private HelpDialogFragment injectHelpDialogFragment2(HelpDialogFragment instance) {
      HelpDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private HostOptionDialogFragment injectHostOptionDialogFragment2(
        HostOptionDialogFragment instance) {
      // Analytics comes from the activity-retained component rather than the activity component,
      // unlike the template builders used by the invite panel below.
      HostOptionDialogFragment_MembersInjector.injectAnalyticsEventUtility(instance, (AnalyticsEventUtility) ActivityRetainedCImpl.getAnalyticsEventUtility(activityRetainedCImpl).get());
      return instance;
    }

    private InvitePanelFragment injectInvitePanelFragment2(InvitePanelFragment instance) {
      InvitePanelFragment_MembersInjector.injectAnalyticsEventUtility(instance, (AnalyticsEventUtility) ActivityRetainedCImpl.getAnalyticsEventUtility(activityRetainedCImpl).get());
      InvitePanelFragment_MembersInjector.injectInvitationTemplateBuilder(instance, (InvitationTemplateBuilder) ActivityCImpl.getInvitationTemplateBuilderProvider(activityCImpl).get());
      InvitePanelFragment_MembersInjector.injectJioInvitationTemplateBuilder(instance, (JioInvitationTemplateBuilder) ActivityCImpl.getJioInvitationTemplateBuilderProvider(activityCImpl).get());
      InvitePanelFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private LiveStreamingSettingsDialogFragment injectLiveStreamingSettingsDialogFragment2(
        LiveStreamingSettingsDialogFragment instance) {
      // A new LiveStreamAdapter is built for every injection, so two fragment instances never
      // share one adapter or its state.
      LiveStreamingSettingsDialogFragment_MembersInjector.injectLiveStreamAdapter(instance, new LiveStreamAdapter());
      LiveStreamingSettingsDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      LiveStreamingSettingsDialogFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Fields come from all three scopes: diagnostics, preferences and connectivity from the
     * singleton component; template builders and the dialog helper from the activity component;
     * the meeting helper from the activity-retained component; and the download manager from a
     * method on this component.
     */
    private MeetingInfoDialogFragment injectMeetingInfoDialogFragment2(
        MeetingInfoDialogFragment instance) {
      MeetingInfoDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      MeetingInfoDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      MeetingInfoDialogFragment_MembersInjector.injectInvitationTemplateBuilder(instance, (InvitationTemplateBuilder) ActivityCImpl.getInvitationTemplateBuilderProvider(activityCImpl).get());
      MeetingInfoDialogFragment_MembersInjector.injectJioInvitationTemplateBuilder(instance, (JioInvitationTemplateBuilder) ActivityCImpl.getJioInvitationTemplateBuilderProvider(activityCImpl).get());
      MeetingInfoDialogFragment_MembersInjector.injectRecordingDownloadManager(instance, meetingRecordingDownloadManager());
      MeetingInfoDialogFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      // The meeting helper utility is fetched directly from the activity-retained component
      // without a provider, so each injection calls that getter again.
      MeetingInfoDialogFragment_MembersInjector.injectMeetingHelperUtility(instance, ActivityRetainedCImpl.getMeetingHelperUtility(activityRetainedCImpl));
      MeetingInfoDialogFragment_MembersInjector.injectMeetingsInfoDialogHelper(instance, (MeetingsInfoDialogHelper) ActivityCImpl.getMeetingsInfoDialogHelperProvider(activityCImpl).get());
      return instance;
    }

    private NewStreamDialogFragment injectNewStreamDialogFragment2(
        NewStreamDialogFragment instance) {
      NewStreamDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private NotificationDialogFragment injectNotificationDialogFragment2(
        NotificationDialogFragment instance) {
      NotificationDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      // Both the DiagnosticsUtility field and the DiagnosticsRepository field are filled from the
      // same singleton provider. Whether they end up holding one object depends on that provider.
      NotificationDialogFragment_MembersInjector.injectDiagnosticsUtility(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      NotificationDialogFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      NotificationDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private NotificationToneDialogFragment injectNotificationToneDialogFragment2(
        NotificationToneDialogFragment instance) {
      NotificationToneDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private LogoutDialogFragment injectLogoutDialogFragment2(LogoutDialogFragment instance) {
      LogoutDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      LogoutDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      // The provider is named for a web socket client manager, but its value is cast to
      // WebSocketManager. Changing what that provider returns changes what this fragment receives.
      LogoutDialogFragment_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
      return instance;
    }

    private FAQDialogFragment injectFAQDialogFragment2(FAQDialogFragment instance) {
      FAQDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private NewMessageFragment injectNewMessageFragment2(NewMessageFragment instance) {
      NewMessageFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      NewMessageFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private GuestRewardsDialogFragment injectGuestRewardsDialogFragment2(
        GuestRewardsDialogFragment instance) {
      GuestRewardsDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private MeetingSettingsDialogFragment injectMeetingSettingsDialogFragment2(
        MeetingSettingsDialogFragment instance) {
      MeetingSettingsDialogFragment_MembersInjector.injectPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      MeetingSettingsDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private InviteParticipantDialogFragment injectInviteParticipantDialogFragment2(
        InviteParticipantDialogFragment instance) {
      InviteParticipantDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      // The contacts wrapper provider is reached through contactsWrapperProvider, which has no get
      // prefix, unlike the other singleton provider accessors used here.
      InviteParticipantDialogFragment_MembersInjector.injectContactsWrapper(instance, (ContactsWrapper) SingletonCImpl.contactsWrapperProvider(singletonCImpl).get());
      return instance;
    }
  }
}
