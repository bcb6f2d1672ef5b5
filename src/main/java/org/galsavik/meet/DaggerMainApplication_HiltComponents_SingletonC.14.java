package org.galsavik.meet;

import dagger.internal.DoubleCheck;
import org.galsavik.meet.about.ui.PrivacyPolicyDialogFragment;
import org.galsavik.meet.about.ui.PrivacyPolicyDialogFragment_MembersInjector;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.authentication.view.activity.PreLoginSettingsDialogFragment;
import org.galsavik.meet.authentication.view.activity.PreLoginSettingsDialogFragment_MembersInjector;
import org.galsavik.meet.authentication.view.fragments.SignInOptionsFragment;
import org.galsavik.meet.authentication.view.fragments.SignInOptionsFragment_MembersInjector;
import org.galsavik.meet.chat.compose.util.RecentChatsHelper;
import org.galsavik.meet.chat.fragments.PDFViewer;
import org.galsavik.meet.chat.fragments.PDFViewer_MembersInjector;
import org.galsavik.meet.chat.ui.RecentChatComposeFragment;
import org.galsavik.meet.chat.ui.RecentChatComposeFragment_MembersInjector;
import org.galsavik.meet.common.util.JioSnackBar;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.conference.view.adapter.ParticipantHeaderAdapter;
import org.galsavik.meet.conference.view.adapter.ParticipantHeaderAdapter_MembersInjector;
import org.galsavik.meet.conference.view.dialog.ParticipantOtherOptionBottomSheet;
import org.galsavik.meet.conference.view.dialog.ParticipantOtherOptionBottomSheet_MembersInjector;
import org.galsavik.meet.conference.view.fragment.ParticipantSortOptionsDialogFragment;
import org.galsavik.meet.conference.view.fragment.ParticipantSortOptionsDialogFragment_MembersInjector;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.contacts.ui.fragment.RecentCallHistoryFragment;
import org.galsavik.meet.contacts.ui.fragment.RecentCallHistoryFragment_MembersInjector;
import org.galsavik.meet.contacts.ui.fragment.VcRoomDetailDialogFragment;
import org.galsavik.meet.contacts.ui.fragment.VcRoomDetailDialogFragment_MembersInjector;
import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.dashboard.ui.SearchContactShareDialogFragment;
import org.galsavik.meet.dashboard.ui.SearchContactShareDialogFragment_MembersInjector;
import org.galsavik.meet.dashboard.view.activity.scanner.StbLoginWithQrFragment;
import org.galsavik.meet.dashboard.view.activity.scanner.StbLoginWithQrFragment_MembersInjector;
import org.galsavik.meet.dialog.VideoPreviewDialogFragment;
import org.galsavik.meet.dialog.VideoPreviewDialogFragment_MembersInjector;
import org.galsavik.meet.meeting.gaeventstracker.CallJoiningEventsTracking;
import org.galsavik.meet.meeting.ui.SessionsListDialogFragment;
import org.galsavik.meet.meeting.ui.SessionsListDialogFragment_MembersInjector;
import org.galsavik.meet.meeting.ui.StartMeetingDialogBottomFragment;
import org.galsavik.meet.meeting.ui.StartMeetingDialogBottomFragment_MembersInjector;
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment;
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment_MembersInjector;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.participants.ParticipantsDialog;
import org.galsavik.meet.participants.ParticipantsDialog_MembersInjector;
import org.galsavik.meet.profile.ui.ProfileDialogFragment;
import org.galsavik.meet.profile.ui.ProfileDialogFragment_MembersInjector;
import org.galsavik.meet.profile.ui.ProfileEditDialogFragment;
import org.galsavik.meet.profile.ui.ProfileEditDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.OtherSettingsDialogFragment;
import org.galsavik.meet.settings.ui.OtherSettingsDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment;
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.SettingsDialogFragment;
import org.galsavik.meet.settings.ui.SettingsDialogFragment_MembersInjector;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.updateversion.AppUpdateCheck;
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundSelectorFragment;
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundSelectorFragment_MembersInjector;
import org.galsavik.meet.webinar.dialog.PanelistQAFragmentDialog;
import org.galsavik.meet.webinar.dialog.PanelistQAFragmentDialog_MembersInjector;

public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * Fragment-level component. Each dependency comes from the parent whose lifetime fits it:
   * singletonCImpl for application-wide objects, activityRetainedCImpl for objects that survive a
   * configuration change of the activity, and activityCImpl for objects tied to the current
   * activity instance.
   */
  public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    /**
     * The parent components are final, so every injection made through this object draws from the
     * same singleton, retained and activity graphs.
     */
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    /**
     * Sets the one preferences field and returns the same instance, so the caller can use the
     * result in place of its argument.
     */
    private OtherSettingsDialogFragment injectOtherSettingsDialogFragment2(OtherSettingsDialogFragment instance) {
      // The get() result is cast to the injector's parameter type. A binding of the wrong type
      // fails here with ClassCastException when the fragment is injected, not when the component
      // is created.
      OtherSettingsDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private PDFViewer injectPDFViewer2(PDFViewer instance) {
      PDFViewer_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      PDFViewer_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private PanelistQAFragmentDialog injectPanelistQAFragmentDialog2(PanelistQAFragmentDialog instance) {
      PanelistQAFragmentDialog_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The target here is an adapter, not a fragment. Only its preferences field is set.
     */
    private ParticipantHeaderAdapter injectParticipantHeaderAdapter(ParticipantHeaderAdapter instance) {
      ParticipantHeaderAdapter_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private ParticipantOtherOptionBottomSheet injectParticipantOtherOptionBottomSheet2(ParticipantOtherOptionBottomSheet instance) {
      ParticipantOtherOptionBottomSheet_MembersInjector.injectPreferences(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      // Analytics comes from the activity-retained graph rather than the singleton graph, so its
      // lifetime follows the activity across configuration changes, not the whole process.
      ParticipantOtherOptionBottomSheet_MembersInjector.injectParticipantPanelAnalytics(instance, (ParticipantPanelAnalytics) ActivityRetainedCImpl.participantPanelAnalyticsProvider(activityRetainedCImpl).get());
      return instance;
    }

    /**
     * Preferences and diagnostics come from the singleton graph and analytics from the retained
     * graph. This is the same mix as the options sheet, plus diagnostics.
     */
    private ParticipantSortOptionsDialogFragment injectParticipantSortOptionsDialogFragment2(ParticipantSortOptionsDialogFragment instance) {
      ParticipantSortOptionsDialogFragment_MembersInjector.injectPreferences(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      ParticipantSortOptionsDialogFragment_MembersInjector.injectParticipantPanelAnalytics(instance, (ParticipantPanelAnalytics) ActivityRetainedCImpl.participantPanelAnalyticsProvider(activityRetainedCImpl).get());
      ParticipantSortOptionsDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This dialog draws from all three sources. Preferences and diagnostics come from the
     * singleton graph, analytics from the retained graph, and the header adapters from this
     * component.
     */
    private ParticipantsDialog injectParticipantsDialog2(ParticipantsDialog instance) {
      ParticipantsDialog_MembersInjector.injectPreferences(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      ParticipantsDialog_MembersInjector.injectDiagnosticsUtility(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      ParticipantsDialog_MembersInjector.injectParticipantPanelAnalytics(instance, (ParticipantPanelAnalytics) ActivityRetainedCImpl.participantPanelAnalyticsProvider(activityRetainedCImpl).get());
      // Six header slots are filled by six separate participantHeaderAdapter() calls. Whether the
      // sections share one adapter, and its state, is decided only by that method, and any change
      // to it affects all six slots at once.
      ParticipantsDialog_MembersInjector.injectParticipantHeaderAdapter(instance, participantHeaderAdapter());
      ParticipantsDialog_MembersInjector.injectAudienceHeaderAdapter(instance, participantHeaderAdapter());
      ParticipantsDialog_MembersInjector.injectAttendeeHeaderAdapter(instance, participantHeaderAdapter());
      ParticipantsDialog_MembersInjector.injectWaitingHeaderAdapter(instance, participantHeaderAdapter());
      ParticipantsDialog_MembersInjector.injectVcRoomHeaderAdapter(instance, participantHeaderAdapter());
      ParticipantsDialog_MembersInjector.injectOtherInviteesHeaderAdapter(instance, participantHeaderAdapter());
      return instance;
    }

    /**
     * Sets preferences and diagnostics, both from the singleton graph.
     */
    private PreLoginMeetingSettingsDialogFragment injectPreLoginMeetingSettingsDialogFragment2(PreLoginMeetingSettingsDialogFragment instance) {
      PreLoginMeetingSettingsDialogFragment_MembersInjector.injectPreferences(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      PreLoginMeetingSettingsDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private PreLoginSettingsDialogFragment injectPreLoginSettingsDialogFragment2(PreLoginSettingsDialogFragment instance) {
      // AppUpdateCheck and the invitation dialog come from the activity graph. This fragment
      // therefore holds activity-bound objects and must not keep them past that activity.
      PreLoginSettingsDialogFragment_MembersInjector.injectAppUpdateCheck(instance, (AppUpdateCheck) ActivityCImpl.appUpdateCheckProvider(activityCImpl).get());
      PreLoginSettingsDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      // The invitation dialog comes from a direct call rather than a provider's get(). Each
      // injection receives whatever that call returns at that moment.
      PreLoginSettingsDialogFragment_MembersInjector.injectInvitationDialog(instance, ActivityCImpl.invitationChooserDialog(activityCImpl));
      PreLoginSettingsDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private PrivacyPolicyDialogFragment injectPrivacyPolicyDialogFragment2(PrivacyPolicyDialogFragment instance) {
      PrivacyPolicyDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      PrivacyPolicyDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private ProfileDialogFragment injectProfileDialogFragment2(ProfileDialogFragment instance) {
      ProfileDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      ProfileDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private ProfileEditDialogFragment injectProfileEditDialogFragment2(ProfileEditDialogFragment instance) {
      ProfileEditDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      ProfileEditDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Preferences, diagnostics, the socket adapter and the contacts wrapper all come from the
     * singleton graph. None of this fragment's dependencies is tied to the activity.
     */
    private RecentCallHistoryFragment injectRecentCallHistoryFragment2(RecentCallHistoryFragment instance) {
      RecentCallHistoryFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      RecentCallHistoryFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      RecentCallHistoryFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
      RecentCallHistoryFragment_MembersInjector.injectContactsWrapper(instance, (ContactsWrapper) SingletonCImpl.contactsWrapperProvider(singletonCImpl).get());
      return instance;
    }

    private RecentChatComposeFragment injectRecentChatComposeFragment2(RecentChatComposeFragment instance) {
      RecentChatComposeFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      // RecentChatsHelper is taken from the activity graph, while preferences come from the
      // singleton graph. The two can have different lifetimes inside the same fragment.
      RecentChatComposeFragment_MembersInjector.injectRecentChatsHelper(instance, (RecentChatsHelper) ActivityCImpl.recentChatsHelperProvider(activityCImpl).get());
      return instance;
    }

    private SearchContactShareDialogFragment injectSearchContactShareDialogFragment2(SearchContactShareDialogFragment instance) {
      // Both contact adapters come from this component's own methods, not from a parent. They
      // belong to the fragment graph, not to the activity or the application.
      SearchContactShareDialogFragment_MembersInjector.injectSearchContactShareAdapter(instance, searchContactShareAdapter());
      SearchContactShareDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      SearchContactShareDialogFragment_MembersInjector.injectSuggestionContactShareAdapter(instance, suggestionContactShareAdapter());
      SearchContactShareDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      // The snackbar helper is activity-bound, while the connectivity manager on the next line is
      // application-wide.
      SearchContactShareDialogFragment_MembersInjector.injectJioSnackBar(instance, (JioSnackBar) ActivityCImpl.jioSnackBarProvider(activityCImpl).get());
      SearchContactShareDialogFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.connectivityManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The navigator comes from a direct call on the activity component, and the Agora manager is
     * deferred behind Lazy. No SDK object is created just by opening this list.
     */
    private SessionsListDialogFragment injectSessionsListDialogFragment2(SessionsListDialogFragment instance) {
      SessionsListDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      SessionsListDialogFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
      SessionsListDialogFragment_MembersInjector.injectConferenceNavigator(instance, ActivityCImpl.conferenceNavigator(activityCImpl));
      // DoubleCheck.lazy wraps the provider, so injecting this fragment does not build the Agora
      // manager. It is created on the first get() on the Lazy, and that Lazy then returns the same
      // object on every later get().
      SessionsListDialogFragment_MembersInjector.injectAgoraSdkManager(instance, DoubleCheck.lazy(ActivityCImpl.agoraSdkManagerProvider(activityCImpl)));
      return instance;
    }

    private SettingsDialogFragment injectSettingsDialogFragment2(SettingsDialogFragment instance) {
      SettingsDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      SettingsDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private SignInOptionsFragment injectSignInOptionsFragment2(SignInOptionsFragment instance) {
      SignInOptionsFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      SignInOptionsFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Nine fields are set, each by an independent call. Their order matters only because a
     * provider reached for the first time builds its object at that call.
     */
    private StartMeetingDialogBottomFragment injectStartMeetingDialogBottomFragment2(StartMeetingDialogBottomFragment instance) {
      StartMeetingDialogBottomFragment_MembersInjector.injectInvitationTemplateBuilder(instance, (InvitationTemplateBuilder) ActivityCImpl.invitationTemplateBuilderProvider(activityCImpl).get());
      StartMeetingDialogBottomFragment_MembersInjector.injectJioInvitationTemplateBuilder(instance, (JioInvitationTemplateBuilder) ActivityCImpl.jioInvitationTemplateBuilderProvider(activityCImpl).get());
      StartMeetingDialogBottomFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      // The audio manager wrapper is obtained by a direct call on the singleton component, not
      // through a provider's get().
      StartMeetingDialogBottomFragment_MembersInjector.injectAudioManager(instance, SingletonCImpl.audioManagerWrapper(singletonCImpl));
      StartMeetingDialogBottomFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      StartMeetingDialogBottomFragment_MembersInjector.injectConferenceNavigator(instance, ActivityCImpl.conferenceNavigator(activityCImpl));
      StartMeetingDialogBottomFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.connectivityManagerProvider(singletonCImpl).get());
      StartMeetingDialogBottomFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
      // Call-joining tracking comes from the retained graph, so it outlives a configuration change
      // of the activity hosting this sheet.
      StartMeetingDialogBottomFragment_MembersInjector.injectCallJoiningEventsTracking(instance, (CallJoiningEventsTracking) ActivityRetainedCImpl.callJoiningEventsTrackingProvider(activityRetainedCImpl).get());
      return instance;
    }

    /**
     * Unlike the bottom variant, this fragment gets two Lazy SDK managers but no invitation
     * template builders and no call-joining tracking.
     */
    private StartMeetingDialogFragment injectStartMeetingDialogFragment2(StartMeetingDialogFragment instance) {
      StartMeetingDialogFragment_MembersInjector.injectPre(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      StartMeetingDialogFragment_MembersInjector.injectAudioManager(instance, SingletonCImpl.audioManagerWrapper(singletonCImpl));
      StartMeetingDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      StartMeetingDialogFragment_MembersInjector.injectConferenceNavigator(instance, ActivityCImpl.conferenceNavigator(activityCImpl));
      // Both SDK managers are wrapped in Lazy, so injecting this fragment never forces either one
      // to be built. Each is created only on the fragment's first get(), and each Lazy keeps
      // returning the object it built.
      StartMeetingDialogFragment_MembersInjector.injectAgoraSdkManager(instance, DoubleCheck.lazy(ActivityCImpl.agoraSdkManagerProvider(activityCImpl)));
      StartMeetingDialogFragment_MembersInjector.injectCoreSdkManager(instance, DoubleCheck.lazy(ActivityCImpl.coreSdkManagerProvider(activityCImpl)));
      StartMeetingDialogFragment_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) SingletonCImpl.connectivityManagerProvider(singletonCImpl).get());
      StartMeetingDialogFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only diagnostics is set here; this fragment receives no preferences manager from this
     * component.
     */
    private StbLoginWithQrFragment injectStbLoginWithQrFragment2(StbLoginWithQrFragment instance) {
      StbLoginWithQrFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }

    private VcRoomDetailDialogFragment injectVcRoomDetailDialogFragment2(VcRoomDetailDialogFragment instance) {
      VcRoomDetailDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      VcRoomDetailDialogFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      VcRoomDetailDialogFragment_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) SingletonCImpl.socketApiAdapterProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the preferences manager is set; diagnostics is not injected into this fragment.
     */
    private VideoPreviewDialogFragment injectVideoPreviewDialogFragment2(VideoPreviewDialogFragment instance) {
      VideoPreviewDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }

    private VirtualBackgroundSelectorFragment injectVirtualBackgroundSelectorFragment2(VirtualBackgroundSelectorFragment instance) {
      VirtualBackgroundSelectorFragment_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
      VirtualBackgroundSelectorFragment_MembersInjector.injectDiagnosticsRepository(instance, (DiagnosticsUtility) SingletonCImpl.diagnosticsUtilityProvider(singletonCImpl).get());
      return instance;
    }
  }
}
