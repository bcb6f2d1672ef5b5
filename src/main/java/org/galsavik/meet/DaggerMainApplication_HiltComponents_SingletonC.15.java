package org.galsavik.meet;

import org.galsavik.meet.about.ui.AboutDialogFragment;
import org.galsavik.meet.about.ui.FAQDialogFragment;
import org.galsavik.meet.about.ui.HelpDialogFragment;
import org.galsavik.meet.about.ui.PrivacyPolicyDialogFragment;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.authentication.view.activity.ForgotPasswordDialogFragment;
import org.galsavik.meet.authentication.view.activity.PreLoginSettingsDialogFragment;
import org.galsavik.meet.authentication.view.fragments.SignInOptionsFragment;
import org.galsavik.meet.calendar.ui.CalendarViewFragment;
import org.galsavik.meet.chat.fragments.ChatImagePreviewFragment;
import org.galsavik.meet.chat.fragments.ChatMainFragment;
import org.galsavik.meet.chat.fragments.ChatVideoAndAudioPreviewFragment;
import org.galsavik.meet.chat.fragments.PDFViewer;
import org.galsavik.meet.chat.ui.AddParticipantDialogFragment;
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment;
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment;
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment;
import org.galsavik.meet.chat.ui.NewMessageFragment;
import org.galsavik.meet.chat.ui.RecentChatComposeFragment;
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager;
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment;
import org.galsavik.meet.conference.controls.ConferenceBottomOptionsFragment;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.conference.view.adapter.ParticipantHeaderAdapter;
import org.galsavik.meet.conference.view.adapter.ParticipantHeaderAdapter_Factory;
import org.galsavik.meet.conference.view.dialog.ParticipantOtherOptionBottomSheet;
import org.galsavik.meet.conference.view.fragment.ContactInviteDialogFragment;
import org.galsavik.meet.conference.view.fragment.HostOptionDialogFragment;
import org.galsavik.meet.conference.view.fragment.InvitePanelFragment;
import org.galsavik.meet.conference.view.fragment.MeetingSettingsDialogFragment;
import org.galsavik.meet.conference.view.fragment.ParticipantSortOptionsDialogFragment;
import org.galsavik.meet.contacts.ui.fragment.DialOutVCRoomDialogFragment;
import org.galsavik.meet.contacts.ui.fragment.MainContactsFragment;
import org.galsavik.meet.contacts.ui.fragment.MyContactsFragmentNew;
import org.galsavik.meet.contacts.ui.fragment.MyOrganisationFragment;
import org.galsavik.meet.contacts.ui.fragment.OrganisationPeopleFragment;
import org.galsavik.meet.contacts.ui.fragment.OrganisationVcRoomFragment;
import org.galsavik.meet.contacts.ui.fragment.RecentCallHistoryFragment;
import org.galsavik.meet.contacts.ui.fragment.VcRoomDetailDialogFragment;
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment;
import org.galsavik.meet.dashboard.ui.SearchContactShareDialogFragment;
import org.galsavik.meet.dashboard.ui.adapter.SearchContactShareAdapter;
import org.galsavik.meet.dashboard.ui.adapter.SearchPhoneContactAdapter;
import org.galsavik.meet.dashboard.ui.adapter.SuggestionContactShareAdapter;
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment;
import org.galsavik.meet.dashboard.view.activity.scanner.StbLoginWithQrFragment;
import org.galsavik.meet.dialog.GuestRewardsDialogFragment;
import org.galsavik.meet.home.ui.HomeFragment;
import org.galsavik.meet.language.ChangeLanguageDialogFragment;
import org.galsavik.meet.meeting.gaeventstracker.CallJoiningEventsTracking;
import org.galsavik.meet.meeting.ui.JoinMeetingFragment;
import org.galsavik.meet.meeting.ui.MeetingsFragment;
import org.galsavik.meet.meeting.ui.SessionsListDialogFragment;
import org.galsavik.meet.meeting.ui.StartMeetingDialogBottomFragment;
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.notifications.ui.ChangeNumberBottomSheet;
import org.galsavik.meet.notifications.ui.DisableWhatsAppDialogFragment;
import org.galsavik.meet.participants.ParticipantsDialog;
import org.galsavik.meet.planmeeting.ui.AdvancedOptionDialogFragment;
import org.galsavik.meet.planmeeting.ui.InviteParticipantDialogFragment;
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment;
import org.galsavik.meet.planmeeting.ui.MeetingInfoFragment;
import org.galsavik.meet.profile.ui.ChangePasswordDialogFragment;
import org.galsavik.meet.profile.ui.ProfileDialogFragment;
import org.galsavik.meet.profile.ui.ProfileEditDialogFragment;
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment;
import org.galsavik.meet.schedule.view.activity.WaitingRoomFragment;
import org.galsavik.meet.schedule.view.activity.WaitingRoomFragment_MembersInjector;
import org.galsavik.meet.settings.ui.LiveStreamingSettingsDialogFragment;
import org.galsavik.meet.settings.ui.LogoutDialogFragment;
import org.galsavik.meet.settings.ui.NewStreamDialogFragment;
import org.galsavik.meet.settings.ui.NotificationDialogFragment;
import org.galsavik.meet.settings.ui.NotificationToneDialogFragment;
import org.galsavik.meet.settings.ui.OtherSettingsDialogFragment;
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment;
import org.galsavik.meet.settings.ui.SettingsDialogFragment;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.webinar.dialog.PanelistQAFragmentDialog;
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog;
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog_MembersInjector;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatFragment;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatFragment_MembersInjector;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatQnAFragment;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatQnAFragment_MembersInjector;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureDialogFragment;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureDialogFragment_MembersInjector;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureTabDialogFragment;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureTabDialogFragment_MembersInjector;

/**
 * Container for the fragment-level component. Every dependency a fragment receives is read from
 * one of the enclosing components kept in FragmentCImpl, so the lifetime of each injected object
 * follows the component it comes from, not the fragment.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * One instance serves the fragments of a single activity. It only reads from the singleton,
   * activity-retained and activity components, and owns no cached bindings of its own.
   */
  public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    /**
     * Application-wide bindings: preferences, connectivity, diagnostics, socket adapter and the
     * web socket manager.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * The source for CallJoiningEventsTracking, so that tracker is shared by fragments under the
     * same retained activity scope rather than created per fragment.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Supplies the activity itself and the conference SDK provider. Anything built from it holds
     * the activity, so it must not be kept past the activity's life.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Fills the waiting room fragment's fields in a fixed order. Each get() runs at this moment,
     * so a provider that throws leaves the fragment only partly injected, with the earlier fields
     * already set. The casts are needed because the providers are read through untyped accessors;
     * a binding of the wrong type fails here with a ClassCastException, not at compile time.
     */
    private WaitingRoomFragment injectWaitingRoomFragment2(WaitingRoomFragment instance) {
      // Taken from the activity-retained component, unlike the singleton-scoped fields below.
      WaitingRoomFragment_MembersInjector.injectCallJoiningEventsTracking(instance, (CallJoiningEventsTracking) ActivityRetainedCImpl.getCallJoiningEventsTrackingProvider(activityRetainedCImpl).get());
      WaitingRoomFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl).get());
      WaitingRoomFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      WaitingRoomFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.getSocketApiAdapterProvider(singletonCImpl).get());
      WaitingRoomFragment_MembersInjector.injectPref(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      // The conference SDK provider is not resolved with get() here. It is handed to sd.b.a, and
      // whatever that returns becomes the field value, so no SDK instance is fetched by this line
      // itself.
      WaitingRoomFragment_MembersInjector.injectAgoraSdkManager(instance, sd.b.a(ActivityCImpl.getConferenceSdkProvider(activityCImpl)));
      // Returns the same instance it was given, so callers can inject and use the fragment in one
      // expression.
      return instance;
    }

    /**
     * Injects only the shared preferences. The chat fragment gets no socket or diagnostics
     * dependency from this component.
     */
    private WebinarChatFragment injectWebinarChatFragment2(WebinarChatFragment instance) {
      WebinarChatFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Same single preferences field as the plain webinar chat fragment, set through the Q&A
     * fragment's own injector.
     */
    private WebinarChatQnAFragment injectWebinarChatQnAFragment2(WebinarChatQnAFragment instance) {
      WebinarChatQnAFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Preferences first, then the web socket manager. Both come from the singleton component, so
     * every guest name dialog sees the same connection manager the rest of the app uses.
     */
    private WebinarGuestNameDialog injectWebinarGuestNameDialog2(WebinarGuestNameDialog instance) {
      WebinarGuestNameDialog_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      WebinarGuestNameDialog_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Diagnostics is injected before preferences. Neither depends on the other, so the order has
     * no effect beyond which get() runs first.
     */
    private WhatsNewFeatureDialogFragment injectWhatsNewFeatureDialogFragment2(WhatsNewFeatureDialogFragment instance) {
      WhatsNewFeatureDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      WhatsNewFeatureDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Same two dependencies as the plain feature dialog, set through the tab variant's own
     * injector.
     */
    private WhatsNewFeatureTabDialogFragment injectWhatsNewFeatureTabDialogFragment2(WhatsNewFeatureTabDialogFragment instance) {
      WhatsNewFeatureTabDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
      WhatsNewFeatureTabDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Builds a new download manager on every call; nothing here caches it. It captures the current
     * activity, so a reference kept beyond that activity also keeps the activity alive.
     */
    private MeetingRecordingDownloadManager meetingRecordingDownloadManager() {
      return new MeetingRecordingDownloadManager((SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), ActivityCImpl.getActivity(activityCImpl), (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
    }

    /**
     * Two steps: the factory constructs the adapter, then its fields are injected. Fields set by
     * the second step are still unset while the constructor runs, so the constructor must not rely
     * on them.
     */
    private ParticipantHeaderAdapter participantHeaderAdapter() {
      return injectParticipantHeaderAdapter(ParticipantHeaderAdapter_Factory.newInstance());
    }

    /**
     * A new adapter on each call. Only the preferences object is shared between instances.
     */
    private SearchContactShareAdapter searchContactShareAdapter() {
      return new SearchContactShareAdapter((SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
    }

    /**
     * A new adapter on each call, built the same way as the contact share adapter, with the shared
     * preferences as its only argument.
     */
    private SearchPhoneContactAdapter searchPhoneContactAdapter() {
      return new SearchPhoneContactAdapter((SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
    }

    /**
     * Also created fresh each time. Two fragments asking for it get separate adapters over the
     * same preferences.
     */
    private SuggestionContactShareAdapter suggestionContactShareAdapter() {
      return new SuggestionContactShareAdapter((SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
    }

    /**
     * Delegates to the activity component, so every fragment in the activity gets the activity's
     * factory rather than one of its own.
     */
    @Override
    public pd.c_2 getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each public inject method forwards to a private method of the same name ending in 2. The
     * private one returns the instance, and the public one discards it, because the overridden
     * signature returns void.
     */
    @Override
    public void injectAboutDialogFragment(AboutDialogFragment aboutDialogFragment) {
      injectAboutDialogFragment2(aboutDialogFragment);
    }

    /**
     * Same forwarding pattern. Adding a fragment type means adding both the public override and
     * its private counterpart.
     */
    @Override
    public void injectAddOrTransferCallFragment(AddOrTransferCallFragment addOrTransferCallFragment) {
      injectAddOrTransferCallFragment2(addOrTransferCallFragment);
    }

    @Override
    public void injectAddParticipantDialogFragment(AddParticipantDialogFragment addParticipantDialogFragment) {
      injectAddParticipantDialogFragment2(addParticipantDialogFragment);
    }

    @Override
    public void injectAdvancedOptionDialogFragment(AdvancedOptionDialogFragment advancedOptionDialogFragment) {
      injectAdvancedOptionDialogFragment2(advancedOptionDialogFragment);
    }

    @Override
    public void injectCalendarViewFragment(CalendarViewFragment calendarViewFragment) {
      injectCalendarViewFragment2(calendarViewFragment);
    }

    @Override
    public void injectChangeLanguageDialogFragment(ChangeLanguageDialogFragment changeLanguageDialogFragment) {
      injectChangeLanguageDialogFragment2(changeLanguageDialogFragment);
    }

    @Override
    public void injectChangeNumberBottomSheet(ChangeNumberBottomSheet changeNumberBottomSheet) {
      injectChangeNumberBottomSheet2(changeNumberBottomSheet);
    }

    @Override
    public void injectChangePasswordDialogFragment(ChangePasswordDialogFragment changePasswordDialogFragment) {
      injectChangePasswordDialogFragment2(changePasswordDialogFragment);
    }

    @Override
    public void injectChatContactInfoDialogFragment(ChatContactInfoDialogFragment chatContactInfoDialogFragment) {
      injectChatContactInfoDialogFragment2(chatContactInfoDialogFragment);
    }

    @Override
    public void injectChatFilesFragment(ChatFilesFragment chatFilesFragment) {
      injectChatFilesFragment2(chatFilesFragment);
    }

    @Override
    public void injectChatImagePreviewFragment(ChatImagePreviewFragment chatImagePreviewFragment) {
      injectChatImagePreviewFragment2(chatImagePreviewFragment);
    }

    @Override
    public void injectChatMainFragment(ChatMainFragment chatMainFragment) {
      injectChatMainFragment2(chatMainFragment);
    }

    @Override
    public void injectChatVideoAndAudioPreviewFragment(ChatVideoAndAudioPreviewFragment chatVideoAndAudioPreviewFragment) {
      injectChatVideoAndAudioPreviewFragment2(chatVideoAndAudioPreviewFragment);
    }

    @Override
    public void injectConferenceBottomOptionsFragment(ConferenceBottomOptionsFragment conferenceBottomOptionsFragment) {
      injectConferenceBottomOptionsFragment2(conferenceBottomOptionsFragment);
    }

    @Override
    public void injectContactInviteDialogFragment(ContactInviteDialogFragment contactInviteDialogFragment) {
      injectContactInviteDialogFragment2(contactInviteDialogFragment);
    }

    @Override
    public void injectDialOutVCRoomDialogFragment(DialOutVCRoomDialogFragment dialOutVCRoomDialogFragment) {
      injectDialOutVCRoomDialogFragment2(dialOutVCRoomDialogFragment);
    }

    @Override
    public void injectDisableWhatsAppDialogFragment(DisableWhatsAppDialogFragment disableWhatsAppDialogFragment) {
      injectDisableWhatsAppDialogFragment2(disableWhatsAppDialogFragment);
    }

    @Override
    public void injectEditPersonalMeetingDialogFragment(EditPersonalMeetingDialogFragment editPersonalMeetingDialogFragment) {
      injectEditPersonalMeetingDialogFragment2(editPersonalMeetingDialogFragment);
    }

    @Override
    public void injectFAQDialogFragment(FAQDialogFragment fAQDialogFragment) {
      injectFAQDialogFragment2(fAQDialogFragment);
    }

    @Override
    public void injectForgotPasswordDialogFragment(ForgotPasswordDialogFragment forgotPasswordDialogFragment) {
      injectForgotPasswordDialogFragment2(forgotPasswordDialogFragment);
    }

    @Override
    public void injectGlobalSearchDialogFragment(GlobalSearchDialogFragment globalSearchDialogFragment) {
      injectGlobalSearchDialogFragment2(globalSearchDialogFragment);
    }

    @Override
    public void injectGroupContactInfoDialogFragment(GroupContactInfoDialogFragment groupContactInfoDialogFragment) {
      injectGroupContactInfoDialogFragment2(groupContactInfoDialogFragment);
    }

    @Override
    public void injectGroupEditInfoDialogFragment(GroupEditInfoDialogFragment groupEditInfoDialogFragment) {
      injectGroupEditInfoDialogFragment2(groupEditInfoDialogFragment);
    }

    @Override
    public void injectGuestRewardsDialogFragment(GuestRewardsDialogFragment guestRewardsDialogFragment) {
      injectGuestRewardsDialogFragment2(guestRewardsDialogFragment);
    }

    @Override
    public void injectHelpDialogFragment(HelpDialogFragment helpDialogFragment) {
      injectHelpDialogFragment2(helpDialogFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectHostOptionDialogFragment(HostOptionDialogFragment hostOptionDialogFragment) {
      injectHostOptionDialogFragment2(hostOptionDialogFragment);
    }

    @Override
    public void injectInvitePanelFragment(InvitePanelFragment invitePanelFragment) {
      injectInvitePanelFragment2(invitePanelFragment);
    }

    @Override
    public void injectInviteParticipantDialogFragment(InviteParticipantDialogFragment inviteParticipantDialogFragment) {
      injectInviteParticipantDialogFragment2(inviteParticipantDialogFragment);
    }

    /**
     * Forwards to the join meeting injector. Fields become available only after this call returns,
     * so the fragment must not read them earlier.
     */
    @Override
    public void injectJoinMeetingFragment(JoinMeetingFragment joinMeetingFragment) {
      injectJoinMeetingFragment2(joinMeetingFragment);
    }

    @Override
    public void injectLiveStreamingSettingsDialogFragment(
        LiveStreamingSettingsDialogFragment liveStreamingSettingsDialogFragment) {
      injectLiveStreamingSettingsDialogFragment2(liveStreamingSettingsDialogFragment);
    }

    @Override
    public void injectLogoutDialogFragment(LogoutDialogFragment logoutDialogFragment) {
      injectLogoutDialogFragment2(logoutDialogFragment);
    }

    @Override
    public void injectMainContactsFragment(MainContactsFragment mainContactsFragment) {
      injectMainContactsFragment2(mainContactsFragment);
    }

    @Override
    public void injectMeetingInfoDialogFragment(MeetingInfoDialogFragment meetingInfoDialogFragment) {
      injectMeetingInfoDialogFragment2(meetingInfoDialogFragment);
    }

    @Override
    public void injectMeetingInfoFragment(MeetingInfoFragment meetingInfoFragment) {
      injectMeetingInfoFragment2(meetingInfoFragment);
    }

    @Override
    public void injectMeetingSettingsDialogFragment(
        MeetingSettingsDialogFragment meetingSettingsDialogFragment) {
      injectMeetingSettingsDialogFragment2(meetingSettingsDialogFragment);
    }

    @Override
    public void injectMeetingsFragment(MeetingsFragment meetingsFragment) {
      injectMeetingsFragment2(meetingsFragment);
    }

    @Override
    public void injectMyContactsFragmentNew(MyContactsFragmentNew myContactsFragmentNew) {
      injectMyContactsFragmentNew2(myContactsFragmentNew);
    }

    @Override
    public void injectMyOrganisationFragment(MyOrganisationFragment myOrganisationFragment) {
      injectMyOrganisationFragment2(myOrganisationFragment);
    }

    @Override
    public void injectNewMessageFragment(NewMessageFragment newMessageFragment) {
      injectNewMessageFragment2(newMessageFragment);
    }

    @Override
    public void injectNewStreamDialogFragment(NewStreamDialogFragment newStreamDialogFragment) {
      injectNewStreamDialogFragment2(newStreamDialogFragment);
    }

    @Override
    public void injectNotificationDialogFragment(
        NotificationDialogFragment notificationDialogFragment) {
      injectNotificationDialogFragment2(notificationDialogFragment);
    }

    @Override
    public void injectNotificationToneDialogFragment(
        NotificationToneDialogFragment notificationToneDialogFragment) {
      injectNotificationToneDialogFragment2(notificationToneDialogFragment);
    }

    @Override
    public void injectOrganisationPeopleFragment(
        OrganisationPeopleFragment organisationPeopleFragment) {
      injectOrganisationPeopleFragment2(organisationPeopleFragment);
    }

    @Override
    public void injectOrganisationVcRoomFragment(
        OrganisationVcRoomFragment organisationVcRoomFragment) {
      injectOrganisationVcRoomFragment2(organisationVcRoomFragment);
    }

    @Override
    public void injectOtherSettingsDialogFragment(
        OtherSettingsDialogFragment otherSettingsDialogFragment) {
      injectOtherSettingsDialogFragment2(otherSettingsDialogFragment);
    }

    @Override
    public void injectPDFViewer(PDFViewer pDFViewer) {
      injectPDFViewer2(pDFViewer);
    }

    @Override
    public void injectPanelistQAFragmentDialog(PanelistQAFragmentDialog panelistQAFragmentDialog) {
      injectPanelistQAFragmentDialog2(panelistQAFragmentDialog);
    }

    @Override
    public void injectParticipantOtherOptionBottomSheet(
        ParticipantOtherOptionBottomSheet participantOtherOptionBottomSheet) {
      injectParticipantOtherOptionBottomSheet2(participantOtherOptionBottomSheet);
    }

    @Override
    public void injectParticipantSortOptionsDialogFragment(
        ParticipantSortOptionsDialogFragment participantSortOptionsDialogFragment) {
      injectParticipantSortOptionsDialogFragment2(participantSortOptionsDialogFragment);
    }

    @Override
    public void injectParticipantsDialog(ParticipantsDialog participantsDialog) {
      injectParticipantsDialog2(participantsDialog);
    }

    @Override
    public void injectPreLoginMeetingSettingsDialogFragment(
        PreLoginMeetingSettingsDialogFragment preLoginMeetingSettingsDialogFragment) {
      injectPreLoginMeetingSettingsDialogFragment2(preLoginMeetingSettingsDialogFragment);
    }

    @Override
    public void injectPreLoginSettingsDialogFragment(
        PreLoginSettingsDialogFragment preLoginSettingsDialogFragment) {
      injectPreLoginSettingsDialogFragment2(preLoginSettingsDialogFragment);
    }

    @Override
    public void injectPrivacyPolicyDialogFragment(
        PrivacyPolicyDialogFragment privacyPolicyDialogFragment) {
      injectPrivacyPolicyDialogFragment2(privacyPolicyDialogFragment);
    }

    @Override
    public void injectProfileDialogFragment(ProfileDialogFragment profileDialogFragment) {
      injectProfileDialogFragment2(profileDialogFragment);
    }

    @Override
    public void injectProfileEditDialogFragment(ProfileEditDialogFragment profileEditDialogFragment) {
      injectProfileEditDialogFragment2(profileEditDialogFragment);
    }

    @Override
    public void injectRecentCallHistoryFragment(
        RecentCallHistoryFragment recentCallHistoryFragment) {
      injectRecentCallHistoryFragment2(recentCallHistoryFragment);
    }

    @Override
    public void injectRecentChatComposeFragment(
        RecentChatComposeFragment recentChatComposeFragment) {
      injectRecentChatComposeFragment2(recentChatComposeFragment);
    }

    @Override
    public void injectSearchContactShareDialogFragment(
        SearchContactShareDialogFragment searchContactShareDialogFragment) {
      injectSearchContactShareDialogFragment2(searchContactShareDialogFragment);
    }

    @Override
    public void injectSessionsListDialogFragment(
        SessionsListDialogFragment sessionsListDialogFragment) {
      injectSessionsListDialogFragment2(sessionsListDialogFragment);
    }

    @Override
    public void injectSettingsDialogFragment(SettingsDialogFragment settingsDialogFragment) {
      injectSettingsDialogFragment2(settingsDialogFragment);
    }

    @Override
    public void injectSignInOptionsFragment(SignInOptionsFragment signInOptionsFragment) {
      injectSignInOptionsFragment2(signInOptionsFragment);
    }

    @Override
    public void injectStartMeetingDialogBottomFragment(
        StartMeetingDialogBottomFragment startMeetingDialogBottomFragment) {
      injectStartMeetingDialogBottomFragment2(startMeetingDialogBottomFragment);
    }

    @Override
    public void injectStartMeetingDialogFragment(
        StartMeetingDialogFragment startMeetingDialogFragment) {
      injectStartMeetingDialogFragment2(startMeetingDialogFragment);
    }

    @Override
    public void injectStbLoginWithQrFragment(StbLoginWithQrFragment stbLoginWithQrFragment) {
      injectStbLoginWithQrFragment2(stbLoginWithQrFragment);
    }

    /**
     * Last fragment type handled by this component. A fragment type with no override here cannot
     * be injected through it.
     */
    @Override
    public void injectVcRoomDetailDialogFragment(
        VcRoomDetailDialogFragment vcRoomDetailDialogFragment) {
      injectVcRoomDetailDialogFragment2(vcRoomDetailDialogFragment);
    }
  }
}
