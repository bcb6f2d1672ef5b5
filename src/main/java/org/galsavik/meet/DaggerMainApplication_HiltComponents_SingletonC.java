package org.galsavik.meet;
import com.google.android.gms.analytics.Tracker;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import com.clevertap.android.sdk.CleverTapAPI;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.google.common.collect.ImmutableSet;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import okhttp3.OkHttpClient;
import org.galsavik.meet.about.ui.AboutDialogFragment;
import org.galsavik.meet.about.ui.AboutDialogFragment_MembersInjector;
import org.galsavik.meet.about.ui.FAQDialogFragment;
import org.galsavik.meet.about.ui.FAQDialogFragment_MembersInjector;
import org.galsavik.meet.about.ui.HelpDialogFragment;
import org.galsavik.meet.about.ui.HelpDialogFragment_MembersInjector;
import org.galsavik.meet.about.ui.PrivacyPolicyDialogFragment;
import org.galsavik.meet.about.ui.PrivacyPolicyDialogFragment_MembersInjector;
import org.galsavik.meet.analytics.di.CleverTapModule;
import org.galsavik.meet.analytics.di.CleverTapModule_ProvideCleverTapInstanceFactory;
import org.galsavik.meet.analytics.di.DiagnosticsModule;
import org.galsavik.meet.analytics.di.DiagnosticsModule_ProvideGoogleAnalyticsFactory;
import org.galsavik.meet.analytics.di.DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory;
import org.galsavik.meet.analytics.di.DiagnosticsModule_ProvideTagManagerAnalyticsFactory;
import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.appconfig.AppConfigViewModel;
import org.galsavik.meet.appconfig.AppConfigViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.appconfig.data.repository.AppConfigRepository;
import org.galsavik.meet.appconfig.data.source.AppConfigDataSource;
import org.galsavik.meet.appconfig.data.source.remote.service.AppConfigApiService;
import org.galsavik.meet.appconfig.di.AppConfigModule;
import org.galsavik.meet.appconfig.di.AppConfigModule_ProvideAppConfigApiServiceFactory;
import org.galsavik.meet.appconfig.di.AppConfigModule_ProvideAppConfigLocalDataSourceFactory;
import org.galsavik.meet.appconfig.di.AppConfigModule_ProvideAppConfigRemoteDataSourceFactory;
import org.galsavik.meet.appconfig.di.AppConfigModule_ProvideAppConfigRepositoryFactory;
import org.galsavik.meet.appreview.di.AppReviewModule_ProvideAppReviewApiServiceFactory;
import org.galsavik.meet.appreview.di.AppReviewModule_ProvideAppReviewLocalDataSourceFactory;
import org.galsavik.meet.appreview.di.AppReviewModule_ProvideAppReviewRemoteDataSourceFactory;
import org.galsavik.meet.appreview.di.AppReviewModule_ProvideAppReviewRepositoryFactory;
import org.galsavik.meet.appreview.repository.AppReviewRepository;
import org.galsavik.meet.appreview.source.AppReviewDataSource;
import org.galsavik.meet.appreview.source.remote.service.AppReviewApiService;
import org.galsavik.meet.authentication.apiservice.EmailIdentityApiService;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideAuthApiServiceFactory;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideAuthRemoteDataSourceFactory;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideAuthRepositoryFactory;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideAuthResponseParserFactory;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideSignUpResponseParserFactory;
import org.galsavik.meet.authentication.di.EmailIdentityModule_ProvideEmailIdentityApiServiceFactory;
import org.galsavik.meet.authentication.di.EmailIdentityModule_ProvideEmailIdentityRemoteDataSourceFactory;
import org.galsavik.meet.authentication.di.EmailIdentityModule_ProvideEmailIdentityRepositoryFactory;
import org.galsavik.meet.authentication.di.PasswordModule_ProvidePasswordApiServiceFactory;
import org.galsavik.meet.authentication.di.PasswordModule_ProvidePasswordRemoteDataSourceFactory;
import org.galsavik.meet.authentication.di.PasswordModule_ProvidePasswordRepositoryFactory;
import org.galsavik.meet.authentication.repository.AuthRepository;
import org.galsavik.meet.authentication.repository.EmailIdentityRepository;
import org.galsavik.meet.authentication.repository.LoginResponseParser;
import org.galsavik.meet.authentication.repository.PasswordRepository;
import org.galsavik.meet.authentication.sms.SmsReader;
import org.galsavik.meet.authentication.source.AuthApiService;
import org.galsavik.meet.authentication.source.AuthDataSource;
import org.galsavik.meet.authentication.source.LoginDiagnostics;
import org.galsavik.meet.authentication.source.PasswordApiService;
import org.galsavik.meet.authentication.source.PasswordDataSource;
import org.galsavik.meet.authentication.source.SignUpResponseParser;
import org.galsavik.meet.authentication.source.emailidentitysource.EmailIdentityDataSource;
import org.galsavik.meet.authentication.view.activity.BaseAuthenticationActivity_MembersInjector;
import org.galsavik.meet.authentication.view.activity.ForgotPasswordDialogFragment;
import org.galsavik.meet.authentication.view.activity.ForgotPasswordDialogFragment_MembersInjector;
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity;
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity_MembersInjector;
import org.galsavik.meet.authentication.view.activity.PreLoginSettingsDialogFragment;
import org.galsavik.meet.authentication.view.activity.PreLoginSettingsDialogFragment_MembersInjector;
import org.galsavik.meet.authentication.view.activity.SSOLoginActivity;
import org.galsavik.meet.authentication.view.activity.SignupActivity;
import org.galsavik.meet.authentication.view.activity.SignupActivity_MembersInjector;
import org.galsavik.meet.authentication.view.fragments.SignInOptionsFragment;
import org.galsavik.meet.authentication.view.fragments.SignInOptionsFragment_MembersInjector;
import org.galsavik.meet.authentication.viewmodels.AuthViewModel;
import org.galsavik.meet.authentication.viewmodels.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel;
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.authentication.viewmodels.EmailIdentityViewModel;
import org.galsavik.meet.authentication.viewmodels.EmailIdentityViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.authentication.viewmodels.PasswordViewModel;
import org.galsavik.meet.authentication.viewmodels.PasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogViewModel;
import org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.breakoutrooms.data.repository.BreakoutRoomsRepository;
import org.galsavik.meet.breakoutrooms.data.source.BreakoutRoomsDataSource;
import org.galsavik.meet.breakoutrooms.data.source.remote.service.BreakoutRoomsService;
import org.galsavik.meet.breakoutrooms.di.BreakoutRoomsModule_ProvidesBreakoutRoomApiServiceFactory;
import org.galsavik.meet.breakoutrooms.di.BreakoutRoomsModule_ProvidesBreakoutRoomsRemoteDataSourceFactory;
import org.galsavik.meet.breakoutrooms.di.BreakoutRoomsModule_ProvidesBreakoutRoomsRepositoryFactory;
import org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel;
import org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.calendar.ui.CalendarViewFragment;
import org.galsavik.meet.calendar.ui.CalendarViewFragment_MembersInjector;
import org.galsavik.meet.changeenv.ChangeEnvHelper;
import org.galsavik.meet.chat.compose.util.RecentChatsHelper;
import org.galsavik.meet.chat.fragments.ChatImagePreviewFragment;
import org.galsavik.meet.chat.fragments.ChatImagePreviewFragment_MembersInjector;
import org.galsavik.meet.chat.fragments.ChatMainFragment;
import org.galsavik.meet.chat.fragments.ChatMainFragment_MembersInjector;
import org.galsavik.meet.chat.fragments.ChatVideoAndAudioPreviewFragment;
import org.galsavik.meet.chat.fragments.ChatVideoAndAudioPreviewFragment_MembersInjector;
import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.chat.fragments.PDFViewer;
import org.galsavik.meet.chat.fragments.PDFViewer_MembersInjector;
import org.galsavik.meet.chat.ui.AddParticipantDialogFragment;
import org.galsavik.meet.chat.ui.AddParticipantDialogFragment_MembersInjector;
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment;
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment_MembersInjector;
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment;
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment_MembersInjector;
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment;
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment_MembersInjector;
import org.galsavik.meet.chat.ui.NewMessageFragment;
import org.galsavik.meet.chat.ui.NewMessageFragment_MembersInjector;
import org.galsavik.meet.chat.ui.RecentChatComposeFragment;
import org.galsavik.meet.chat.ui.RecentChatComposeFragment_MembersInjector;
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager;
import org.galsavik.meet.chat.view.activity.ChatActivity;
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment;
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment_MembersInjector;
import org.galsavik.meet.chat.viewmodel.ChatViewModel;
import org.galsavik.meet.chat.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel;
import org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.common.ResourceHelper;
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity;
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity_MembersInjector;
import org.galsavik.meet.common.util.BaseActivity_MembersInjector;
import org.galsavik.meet.common.util.ComposeBaseActivity_MembersInjector;
import org.galsavik.meet.common.util.JioSnackBar;
import org.galsavik.meet.common.util.ViewBindingActivity_MembersInjector;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.controls.ConferenceBottomOptionsFragment;
import org.galsavik.meet.conference.controls.ConferenceBottomOptionsFragment_MembersInjector;
import org.galsavik.meet.conference.data.ChatDataSource;
import org.galsavik.meet.conference.data.ConferenceDataSource;
import org.galsavik.meet.conference.data.VCDataSource;
import org.galsavik.meet.conference.data.remote.ChatApiService;
import org.galsavik.meet.conference.data.remote.ConferenceApiService;
import org.galsavik.meet.conference.data.remote.LeaveAllApiService;
import org.galsavik.meet.conference.data.remote.LockRoomApiService;
import org.galsavik.meet.conference.data.remote.ShareLinkApiService;
import org.galsavik.meet.conference.data.remote.VCApiService;
import org.galsavik.meet.conference.data.repository.LeaveAllDataSource;
import org.galsavik.meet.conference.data.repository.LockRoomDataSource;
import org.galsavik.meet.conference.data.repository.ShareLinkDataSource;
import org.galsavik.meet.conference.di.ChatModule;
import org.galsavik.meet.conference.di.ChatModule_ProvideChatApiServiceFactory;
import org.galsavik.meet.conference.di.ChatModule_ProvideChatRemoteDataSourceFactory;
import org.galsavik.meet.conference.di.ChatModule_ProvideChatRepositoryFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideConferenceApiServiceFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideConferenceRemoteDataSourceFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideConferenceRepositoryFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideDefaultHostConferenceManagerFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideDefaultParticipantControlManagerFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideParticipantApiServiceFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideParticipantControlApiServiceFactory;
import org.galsavik.meet.conference.di.ConferenceNavigationModule;
import org.galsavik.meet.conference.di.ConferenceNavigationModule_ProvideActivityFactory;
import org.galsavik.meet.conference.di.ConferenceNavigationModule_ProvideConferenceNavigatorFactory;
import org.galsavik.meet.conference.di.MeetingModule;
import org.galsavik.meet.conference.di.MeetingModule_ProvideLeaveAllApiFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideLeaveAllDataSourceFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideLockRoomApiFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideLockRoomRemoteSourceFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideShareLinkApiFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideShareLinkRemoteSourceFactory;
import org.galsavik.meet.conference.di.VCEndModule_ProvideVCEndApiServiceFactory;
import org.galsavik.meet.conference.di.VCEndModule_ProvideVCEndRemoteDataSourceFactory;
import org.galsavik.meet.conference.di.VCEndModule_ProvideVCEndRepositoryFactory;
import org.galsavik.meet.conference.message.MessageService;
import org.galsavik.meet.conference.repository.ChatRepository;
import org.galsavik.meet.conference.repository.ConferenceRepository;
import org.galsavik.meet.conference.repository.VCRepository;
import org.galsavik.meet.conference.screenshare.CoreSdkEventManager;
import org.galsavik.meet.conference.screenshare.ScreenShareManager;
import org.galsavik.meet.conference.service.OngoingCallNotificationService;
import org.galsavik.meet.conference.service.OngoingCallNotificationService_MembersInjector;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.conference.util.FeatureDiscoverabilityPopupHelper;
import org.galsavik.meet.conference.view.activity.JioConferenceActivity;
import org.galsavik.meet.conference.view.activity.JioConferenceActivity_MembersInjector;
import org.galsavik.meet.conference.view.adapter.ParticipantHeaderAdapter;
import org.galsavik.meet.conference.view.adapter.ParticipantHeaderAdapter_Factory;
import org.galsavik.meet.conference.view.adapter.ParticipantHeaderAdapter_MembersInjector;
import org.galsavik.meet.conference.view.dialog.ParticipantOtherOptionBottomSheet;
import org.galsavik.meet.conference.view.dialog.ParticipantOtherOptionBottomSheet_MembersInjector;
import org.galsavik.meet.conference.view.fragment.ContactInviteDialogFragment;
import org.galsavik.meet.conference.view.fragment.ContactInviteDialogFragment_MembersInjector;
import org.galsavik.meet.conference.view.fragment.HostOptionDialogFragment;
import org.galsavik.meet.conference.view.fragment.HostOptionDialogFragment_MembersInjector;
import org.galsavik.meet.conference.view.fragment.InvitePanelFragment;
import org.galsavik.meet.conference.view.fragment.InvitePanelFragment_MembersInjector;
import org.galsavik.meet.conference.view.fragment.MeetingSettingsDialogFragment;
import org.galsavik.meet.conference.view.fragment.MeetingSettingsDialogFragment_MembersInjector;
import org.galsavik.meet.conference.view.fragment.ParticipantSortOptionsDialogFragment;
import org.galsavik.meet.conference.view.fragment.ParticipantSortOptionsDialogFragment_MembersInjector;
import org.galsavik.meet.conference.view.fragment.WaitingRoomOptionsDialogFragment;
import org.galsavik.meet.conference.view.utils.HostConferenceManager;
import org.galsavik.meet.conference.view.utils.ParticipantControlManager;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel;
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.conference.view.viewmodel.MeetingViewModel;
import org.galsavik.meet.conference.view.viewmodel.MeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel;
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.conference.view.viewmodel.VCViewModel;
import org.galsavik.meet.conference.view.viewmodel.VCViewModel_Factory;
import org.galsavik.meet.conference.view.viewmodel.VCViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.conference.view.viewmodel.VCViewModel_MembersInjector;
import org.galsavik.meet.contacts.data.repository.ContactsRepository;
import org.galsavik.meet.contacts.data.repository.PhoneBookContactRepository;
import org.galsavik.meet.contacts.data.source.ContactsDataSource;
import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource;
import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService;
import org.galsavik.meet.contacts.di.ContactsModule;
import org.galsavik.meet.contacts.di.ContactsModule_ProvideContactsApiServiceFactory;
import org.galsavik.meet.contacts.di.ContactsModule_ProvideContactsRemoteDataSourceFactory;
import org.galsavik.meet.contacts.di.ContactsModule_ProvideContactsRepositoryFactory;
import org.galsavik.meet.contacts.di.PhoneBookContactModule_ProvidePhoneBookContactLocalDataSourceFactory;
import org.galsavik.meet.contacts.di.PhoneBookContactModule_ProvidePhoneBookContactRemoteDataSourceFactory;
import org.galsavik.meet.contacts.di.PhoneBookContactModule_ProvidePhoneBookContactRepositoryFactory;
import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage;
import org.galsavik.meet.contacts.ui.fragment.DialOutVCRoomDialogFragment;
import org.galsavik.meet.contacts.ui.fragment.DialOutVCRoomDialogFragment_MembersInjector;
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
import org.galsavik.meet.contacts.ui.fragment.RecentCallHistoryFragment;
import org.galsavik.meet.contacts.ui.fragment.RecentCallHistoryFragment_MembersInjector;
import org.galsavik.meet.contacts.ui.fragment.VcRoomDetailDialogFragment;
import org.galsavik.meet.contacts.ui.fragment.VcRoomDetailDialogFragment_MembersInjector;
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel;
import org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel;
import org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel;
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.contactsutil.di.ContactsUtilModule;
import org.galsavik.meet.contactsutil.di.ContactsUtilModule_ProvideContactsWrapperFactory;
import org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel;
import org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.dashboard.ui.DashboardActivity;
import org.galsavik.meet.dashboard.ui.DashboardActivity_MembersInjector;
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment;
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment_MembersInjector;
import org.galsavik.meet.dashboard.ui.SearchContactShareDialogFragment;
import org.galsavik.meet.dashboard.ui.SearchContactShareDialogFragment_MembersInjector;
import org.galsavik.meet.dashboard.ui.adapter.SearchContactShareAdapter;
import org.galsavik.meet.dashboard.ui.adapter.SearchPhoneContactAdapter;
import org.galsavik.meet.dashboard.ui.adapter.SuggestionContactShareAdapter;
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment;
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment_MembersInjector;
import org.galsavik.meet.dashboard.view.activity.scanner.StbLoginWithQrFragment;
import org.galsavik.meet.dashboard.view.activity.scanner.StbLoginWithQrFragment_MembersInjector;
import org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel;
import org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.dialog.FeedbackDialogFragment;
import org.galsavik.meet.dialog.GuestRewardsDialogFragment;
import org.galsavik.meet.dialog.GuestRewardsDialogFragment_MembersInjector;
import org.galsavik.meet.dialog.VideoPreviewDialogFragment;
import org.galsavik.meet.dialog.VideoPreviewDialogFragment_MembersInjector;
import org.galsavik.meet.favourites.FavouritesViewModel;
import org.galsavik.meet.favourites.FavouritesViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.favourites.data.repository.FavouritesRepository;
import org.galsavik.meet.favourites.data.source.FavoritesDataSource;
import org.galsavik.meet.favourites.data.source.remote.api.FavouritesApiService;
import org.galsavik.meet.favourites.di.FavouritesModule;
import org.galsavik.meet.favourites.di.FavouritesModule_ProvidesFavouritesApiServiceFactory;
import org.galsavik.meet.favourites.di.FavouritesModule_ProvidesFavouritesLocalDataSourceFactory;
import org.galsavik.meet.favourites.di.FavouritesModule_ProvidesFavouritesRemoteDataSourceFactory;
import org.galsavik.meet.favourites.di.FavouritesModule_ProvidesFavouritesRepositoryFactory;
import org.galsavik.meet.fcm.di.FCMModule;
import org.galsavik.meet.fcm.di.FCMModule_ProvideFCMApiServiceFactory;
import org.galsavik.meet.fcm.di.FCMModule_ProvideFCMRemoteDataSourceFactory;
import org.galsavik.meet.fcm.di.FCMModule_ProvideFCMRepositoryFactory;
import org.galsavik.meet.fcm.persenter.implementor.MyFirebaseMessagingService;
import org.galsavik.meet.fcm.persenter.implementor.MyFirebaseMessagingService_MembersInjector;
import org.galsavik.meet.fcm.repository.FCMRepository;
import org.galsavik.meet.fcm.source.FCMApiService;
import org.galsavik.meet.fcm.source.FCMDataSource;
import org.galsavik.meet.feedback.FeedbackViewModel;
import org.galsavik.meet.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.feedback.data.repository.FeedbackRepository;
import org.galsavik.meet.feedback.data.source.FeedbackDataSource;
import org.galsavik.meet.feedback.data.source.remote.FeedbackApiService;
import org.galsavik.meet.feedback.di.FeedbackModule_ProvideFeedbackApiServiceFactory;
import org.galsavik.meet.feedback.di.FeedbackModule_ProvideFeedbackRemoteDataSourceFactory;
import org.galsavik.meet.feedback.di.FeedbackModule_ProvideFeedbackRepositoryFactory;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule_ProvideFirebaseTokenInitializerFactory;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule_ProvideFirebaseToolInitializerFactory;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule_ProvideLoginNotifierFactory;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule_ProvideUserPropertyFactory;
import org.galsavik.meet.firebase.firebasetools.ToolsInitializer;
import org.galsavik.meet.firebase.initialiser.login.LoginNotifier;
import org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdater;
import org.galsavik.meet.firebase.repository.FirebaseInitializer;
import org.galsavik.meet.group.GroupViewModel;
import org.galsavik.meet.group.GroupViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.group.data.repository.GroupRepository;
import org.galsavik.meet.group.data.source.GroupDataSource;
import org.galsavik.meet.group.data.source.remote.GroupApiService;
import org.galsavik.meet.group.di.GroupModule_ProvideGroupApiServiceFactory;
import org.galsavik.meet.group.di.GroupModule_ProvideGroupRemoteDataSourceFactory;
import org.galsavik.meet.group.di.GroupModule_ProvideGroupRepositoryFactory;
import org.galsavik.meet.home.ui.HomeFragment;
import org.galsavik.meet.home.ui.HomeFragment_MembersInjector;
import org.galsavik.meet.home.viewmodel.HomeViewModel;
import org.galsavik.meet.home.viewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.introduction.AgoraLibDownloadWorker;
import org.galsavik.meet.introduction.AgoraLibDownloadWorker_AssistedFactory;
import org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel;
import org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.introduction.views.IntroductionActivity;
import org.galsavik.meet.introduction.views.IntroductionActivity_MembersInjector;
import org.galsavik.meet.introduction.views.SplashActivity;
import org.galsavik.meet.introduction.views.SplashActivity_MembersInjector;
import org.galsavik.meet.jiocloud.helper.JioCloudLogin;
import org.galsavik.meet.language.ChangeLanguageDialogFragment;
import org.galsavik.meet.language.ChangeLanguageDialogFragment_MembersInjector;
import org.galsavik.meet.libraries.agora.AgoraBandwidthConfigReader;
import org.galsavik.meet.libraries.agora.AgoraChannelMessageCallback;
import org.galsavik.meet.libraries.agora.AgoraEventHandler;
import org.galsavik.meet.libraries.agora.AgoraMessageClientCallback;
import org.galsavik.meet.libraries.agora.data.AgoraRepository;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideAgoraChannelMessageCallbackFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideAgoraEventHandlerFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideAgoraMessageClientCallbackFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideAgoraRepositoryFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideConferenceSdkFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideCoreConferenceSdkFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideCoreScreenShareEventManagerFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideCoreScreenShareManagerFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideMessageServiceFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideRtcEngineFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideRtmClientFactory;
import org.galsavik.meet.libraries.agora.di.AgoraModule_ProvideScreenShareManagerFactory;
import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.libraries.audio.MediaPlayerHelper;
import org.galsavik.meet.libraries.audio.di.AudioModule;
import org.galsavik.meet.libraries.audio.di.AudioModule_ProvideAudioManagerWrapperFactory;
import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.libraries.logger.di.LoggerModule;
import org.galsavik.meet.libraries.logger.di.LoggerModule_ProvideElkLoggerFactory;
import org.galsavik.meet.libraries.logger.di.LoggerModule_ProvideLoggerFactory;
import org.galsavik.meet.libraries.logger.elkLogUploader.ElkLogUploader;
import org.galsavik.meet.libraries.logs.LogUploadWorker;
import org.galsavik.meet.libraries.logs.LogUploadWorker_AssistedFactory;
import org.galsavik.meet.libraries.logs.data.LogRepository;
import org.galsavik.meet.libraries.logs.data.api.LogApiService;
import org.galsavik.meet.libraries.logs.data.source.LogDataSource;
import org.galsavik.meet.libraries.logs.di.LogModule;
import org.galsavik.meet.libraries.logs.di.LogModule_ProvideLogApiFactory;
import org.galsavik.meet.libraries.logs.di.LogModule_ProvideLogDataSourceFactory;
import org.galsavik.meet.libraries.logs.di.LogModule_ProvideLogRepositoryFactory;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel;
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel;
import org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.meeting.data.repository.MeetingRepository;
import org.galsavik.meet.meeting.data.source.MeetingDataSource;
import org.galsavik.meet.meeting.data.source.remote.MeetingApiService;
import org.galsavik.meet.meeting.di.MeetingModule_ProvideMeetingApiServiceFactory;
import org.galsavik.meet.meeting.di.MeetingModule_ProvideMeetingRemoteDataSourceFactory;
import org.galsavik.meet.meeting.di.MeetingModule_ProvideMeetingRepositoryFactory;
import org.galsavik.meet.meeting.gaeventstracker.CallJoiningEventsTracking;
import org.galsavik.meet.meeting.ui.AddItemNumberDialogFragment;
import org.galsavik.meet.meeting.ui.JoinMeetingFragment;
import org.galsavik.meet.meeting.ui.JoinMeetingFragment_MembersInjector;
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity;
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity_MembersInjector;
import org.galsavik.meet.meeting.ui.MeetingsComposeFragment;
import org.galsavik.meet.meeting.ui.MeetingsFragment;
import org.galsavik.meet.meeting.ui.MeetingsFragment_MembersInjector;
import org.galsavik.meet.meeting.ui.SessionsListDialogFragment;
import org.galsavik.meet.meeting.ui.SessionsListDialogFragment_MembersInjector;
import org.galsavik.meet.meeting.ui.StartMeetingDialogBottomFragment;
import org.galsavik.meet.meeting.ui.StartMeetingDialogBottomFragment_MembersInjector;
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment;
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment_MembersInjector;
import org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel;
import org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel;
import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel;
import org.galsavik.meet.meeting.viewmodels.MeetingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller;
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller_Factory;
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller_MembersInjector;
import org.galsavik.meet.network.di.module.RetrofitModule;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideApiHeadersInterceptorFactory;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideDefaultOkHttpClientFactory;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideDefaultRetrofitFactory;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideTokenOkHttpClientFactory;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideTokenRetrofitFactory;
import org.galsavik.meet.network.di.module.WorkersModule;
import org.galsavik.meet.network.di.module.WorkersModule_ProvideWorkManagerFactory;
import org.galsavik.meet.network.header.di.ApiHeadersModule;
import org.galsavik.meet.network.header.di.ApiHeadersModule_ProvideTokenRepositoryFactory;
import org.galsavik.meet.network.header.repository.ApiHeadersRepository;
import org.galsavik.meet.network.interceptor.ApiHeadersInterceptor;
import org.galsavik.meet.network.interceptor.TokenExpiryCheckInterceptor;
import org.galsavik.meet.network.locale.data.JioLocaleManager;
import org.galsavik.meet.network.locale.di.JioLocaleModule;
import org.galsavik.meet.network.locale.di.JioLocaleModule_ProvideJioLocaleFactory;
import org.galsavik.meet.network.sharedpreferences.data.DefaultSharedPreferencesManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.network.sharedpreferences.di.SharedPreferenceModule;
import org.galsavik.meet.network.sharedpreferences.di.SharedPreferenceModule_ProvideSecuredPreferencesFactory;
import org.galsavik.meet.network.sharedpreferences.di.SharedPreferenceModule_ProvideSharePreferenceFactory;
import org.galsavik.meet.network.token.authentication.TokenAuthenticator;
import org.galsavik.meet.network.token.data.RefreshTokenApi;
import org.galsavik.meet.network.token.data.RefreshTokenApi_Factory;
import org.galsavik.meet.network.token.data.RefreshTokenApi_MembersInjector;
import org.galsavik.meet.network.token.data.TokenApiService;
import org.galsavik.meet.network.token.di.TokenModule;
import org.galsavik.meet.network.token.di.TokenModule_ProvideTokenApiServiceFactory;
import org.galsavik.meet.network.token.di.TokenModule_ProvideTokenRepositoryFactory;
import org.galsavik.meet.network.token.repository.TokenRepository;
import org.galsavik.meet.notifications.data.domain.impls.EmailNotification;
import org.galsavik.meet.notifications.data.domain.impls.SmsNotification;
import org.galsavik.meet.notifications.data.domain.impls.WhatsAppNotification;
import org.galsavik.meet.notifications.data.repository.NotificationsRepository;
import org.galsavik.meet.notifications.data.service.NotificationsApiService;
import org.galsavik.meet.notifications.data.source.NotificationsDataSource;
import org.galsavik.meet.notifications.di.NotificationsModule;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesEmailNotificationFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesNotificationsApiServiceFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesNotificationsLocalDataSourceFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesNotificationsRemoteDataSourceFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesNotificationsRepositoryFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesSmsNotificationFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesWhatsAppNotificationFactory;
import org.galsavik.meet.notifications.ui.ChangeNumberBottomSheet;
import org.galsavik.meet.notifications.ui.ChangeNumberBottomSheet_MembersInjector;
import org.galsavik.meet.notifications.ui.DisableWhatsAppDialogFragment;
import org.galsavik.meet.notifications.ui.DisableWhatsAppDialogFragment_MembersInjector;
import org.galsavik.meet.notifications.viewmodels.NotificationsViewModel;
import org.galsavik.meet.notifications.viewmodels.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.participants.HostControlViewModel;
import org.galsavik.meet.participants.HostControlViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.participants.InviteParticipantViewModel;
import org.galsavik.meet.participants.InviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.participants.ParticipantsDialog;
import org.galsavik.meet.participants.ParticipantsDialog_MembersInjector;
import org.galsavik.meet.participants.WaitingParticipantViewModel;
import org.galsavik.meet.participants.WaitingParticipantViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.participants.data.repository.ParticipantControlsRepository;
import org.galsavik.meet.participants.data.repository.ParticipantRepository;
import org.galsavik.meet.participants.data.source.ParticipantDataSource;
import org.galsavik.meet.participants.data.source.remote.ParticipantApiService;
import org.galsavik.meet.participants.data.source.remote.ParticipantControlsApiService;
import org.galsavik.meet.participants.data.source.remote.ParticipantControlsRemoteDataSource;
import org.galsavik.meet.participants.di.ParticipantModule_ProvideControlRemoteParticipantDataSourceFactory;
import org.galsavik.meet.participants.di.ParticipantModule_ProvideParticipantControlRepositoryFactory;
import org.galsavik.meet.participants.di.ParticipantModule_ProvideParticipantRepositoryFactory;
import org.galsavik.meet.participants.di.ParticipantModule_ProvideRemoteParticipantDataSourceFactory;
import org.galsavik.meet.planmeeting.data.repository.PlanMeetingRepository;
import org.galsavik.meet.planmeeting.data.source.PlanMeetingDataSource;
import org.galsavik.meet.planmeeting.data.source.remote.PlanMeetingApiService;
import org.galsavik.meet.planmeeting.di.PlanMeetingModule_ProvidePlanMeetingApiServiceFactory;
import org.galsavik.meet.planmeeting.di.PlanMeetingModule_ProvidePlanMeetingHelperFactory;
import org.galsavik.meet.planmeeting.di.PlanMeetingModule_ProvidePlanMeetingRemoteDataSourceFactory;
import org.galsavik.meet.planmeeting.di.PlanMeetingModule_ProvidePlanMeetingRepositoryFactory;
import org.galsavik.meet.planmeeting.ui.AdvancedOptionDialogFragment;
import org.galsavik.meet.planmeeting.ui.AdvancedOptionDialogFragment_MembersInjector;
import org.galsavik.meet.planmeeting.ui.DurationSelectionDialogFragment;
import org.galsavik.meet.planmeeting.ui.InviteParticipantDialogFragment;
import org.galsavik.meet.planmeeting.ui.InviteParticipantDialogFragment_MembersInjector;
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment;
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment_MembersInjector;
import org.galsavik.meet.planmeeting.ui.MeetingInfoFragment;
import org.galsavik.meet.planmeeting.ui.MeetingInfoFragment_MembersInjector;
import org.galsavik.meet.planmeeting.ui.ParticipantsFragment;
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity;
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity_MembersInjector;
import org.galsavik.meet.planmeeting.ui.PlanMeetingFragment;
import org.galsavik.meet.planmeeting.ui.RecordingsFragment;
import org.galsavik.meet.planmeeting.ui.dialogs.MeetingsInfoDialogHelper;
import org.galsavik.meet.planmeeting.ui.dialogs.SelectCalendarBottomSheet;
import org.galsavik.meet.planmeeting.util.MeetingHelperUtility;
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel;
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel;
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel;
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.playstorerating.data.PlayStoreReviewManager;
import org.galsavik.meet.playstorerating.di.PlayStoreRatingModule_ProvidePlayStoreInstanceFactory;
import org.galsavik.meet.playstorerating.di.PlayStoreRatingModule_ProvidePlayStoreManagerFactory;
import org.galsavik.meet.profile.data.repository.ProfileRepository;
import org.galsavik.meet.profile.data.source.ProfileDataSource;
import org.galsavik.meet.profile.data.source.remote.ProfileApiService;
import org.galsavik.meet.profile.di.ProfileModule_ProvideProfileApiServiceFactory;
import org.galsavik.meet.profile.di.ProfileModule_ProvideProfileLocalDataSourceFactory;
import org.galsavik.meet.profile.di.ProfileModule_ProvideProfileRemoteDataSourceFactory;
import org.galsavik.meet.profile.di.ProfileModule_ProvideProfileRepositoryFactory;
import org.galsavik.meet.profile.di.RoomDetailsModule_ProvideRoomDetailsApiServiceFactory;
import org.galsavik.meet.profile.di.RoomDetailsModule_ProvideRoomDetailsRemoteDataSourceFactory;
import org.galsavik.meet.profile.di.RoomDetailsModule_ProvideRoomDetailsRepositoryFactory;
import org.galsavik.meet.profile.repository.RoomDetailsRepository;
import org.galsavik.meet.profile.source.RoomDetailsApiService;
import org.galsavik.meet.profile.source.RoomDetailsDataSource;
import org.galsavik.meet.profile.ui.ChangePasswordDialogFragment;
import org.galsavik.meet.profile.ui.ChangePasswordDialogFragment_MembersInjector;
import org.galsavik.meet.profile.ui.ProfileDialogFragment;
import org.galsavik.meet.profile.ui.ProfileDialogFragment_MembersInjector;
import org.galsavik.meet.profile.ui.ProfileDiscardDialogFragment;
import org.galsavik.meet.profile.ui.ProfileEditDialogFragment;
import org.galsavik.meet.profile.ui.ProfileEditDialogFragment_MembersInjector;
import org.galsavik.meet.profile.viewmodel.ProfileViewModel;
import org.galsavik.meet.profile.viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel;
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.rating.InAppReview;
import org.galsavik.meet.rating.ReviewViewModel;
import org.galsavik.meet.rating.ReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment;
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment_MembersInjector;
import org.galsavik.meet.schedule.view.activity.WaitingRoomFragment;
import org.galsavik.meet.schedule.view.activity.WaitingRoomFragment_MembersInjector;
import org.galsavik.meet.search.data.repository.SearchRepository;
import org.galsavik.meet.search.data.source.SearchDataSource;
import org.galsavik.meet.search.data.source.remote.SearchApiService;
import org.galsavik.meet.search.di.SearchModule;
import org.galsavik.meet.search.di.SearchModule_ProvidesSearchApiServiceFactory;
import org.galsavik.meet.search.di.SearchModule_ProvidesSearchLocalDataSourceFactory;
import org.galsavik.meet.search.di.SearchModule_ProvidesSearchRemoteDataSourceFactory;
import org.galsavik.meet.search.di.SearchModule_ProvidesSearchRepositoryFactory;
import org.galsavik.meet.search.viewmodel.SearchViewModel;
import org.galsavik.meet.search.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.settings.data.repository.LiveStreamRepository;
import org.galsavik.meet.settings.data.source.LiveStreamDataSource;
import org.galsavik.meet.settings.data.source.remote.LiveStreamApiService;
import org.galsavik.meet.settings.di.LiveStreamModule_ProvideLiveStreamApiServiceFactory;
import org.galsavik.meet.settings.di.LiveStreamModule_ProvideLiveStreamRemoteDataSourceFactory;
import org.galsavik.meet.settings.di.LiveStreamModule_ProvideLiveStreamRepositoryFactory;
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
import org.galsavik.meet.settings.ui.OtherSettingsDialogFragment;
import org.galsavik.meet.settings.ui.OtherSettingsDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment;
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.SettingsDialogFragment;
import org.galsavik.meet.settings.ui.SettingsDialogFragment_MembersInjector;
import org.galsavik.meet.settings.ui.adapter.LiveStreamAdapter;
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel;
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.settings.viewModel.SettingsViewModel;
import org.galsavik.meet.settings.viewModel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.sharemeeting.InvitationChooserDialog;
import org.galsavik.meet.sharemeeting.InvitationChooserDialog_Factory;
import org.galsavik.meet.sharemeeting.InvitationChooserDialog_MembersInjector;
import org.galsavik.meet.sharemeeting.InvitationIntentBuilder;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;
import org.galsavik.meet.socket.data.repository.SocketRepository;
import org.galsavik.meet.socket.data.source.SocketDataSource;
import org.galsavik.meet.socket.data.source.remote.SocketApiService;
import org.galsavik.meet.socket.di.SocketCallModule;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideSocketApiServiceFactory;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideSocketPushCentralFactory;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideSocketRemoteDataSourceFactory;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideSocketRepositoryFactory;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideWebSocketClientManagerFactory;
import org.galsavik.meet.socket.di.VideoCallingModule;
import org.galsavik.meet.socket.di.VideoCallingModule_ProvideVideoCallingDataFactory;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.updateversion.AppUpdateCheck;
import org.galsavik.meet.vcroom.VcRoomViewModel;
import org.galsavik.meet.vcroom.VcRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.vcroom.data.repository.VcRoomRepository;
import org.galsavik.meet.vcroom.data.source.VcRoomDataSource;
import org.galsavik.meet.vcroom.data.source.remote.VcRoomApiService;
import org.galsavik.meet.vcroom.di.VcRoomModule_ProvideVcRemoteDataSourceFactory;
import org.galsavik.meet.vcroom.di.VcRoomModule_ProvideVcRoomApiServiceFactory;
import org.galsavik.meet.vcroom.di.VcRoomModule_ProvideVcRoomRepositoryFactory;
import org.galsavik.meet.videocall.service.VideoCallingService;
import org.galsavik.meet.videocall.service.VideoCallingService_MembersInjector;
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity;
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity_MembersInjector;
import org.galsavik.meet.videocall.view.activity.VideoCallingUtility;
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundSelectorFragment;
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundSelectorFragment_MembersInjector;
import org.galsavik.meet.webinar.data.repository.PollsRepository;
import org.galsavik.meet.webinar.data.repository.WebinarRepository;
import org.galsavik.meet.webinar.data.source.PollsDataSource;
import org.galsavik.meet.webinar.data.source.WebinarDataSource;
import org.galsavik.meet.webinar.data.source.remote.PollsApiService;
import org.galsavik.meet.webinar.data.source.remote.WebinarApiService;
import org.galsavik.meet.webinar.di.PollsModule;
import org.galsavik.meet.webinar.di.PollsModule_ProvidePollsApiServiceFactory;
import org.galsavik.meet.webinar.di.PollsModule_ProvidePollsRemoteDataSourceFactory;
import org.galsavik.meet.webinar.di.PollsModule_ProvidePollsRepositoryFactory;
import org.galsavik.meet.webinar.di.WebinarModule_ProvideWebinarApiServiceFactory;
import org.galsavik.meet.webinar.di.WebinarModule_ProvideWebinarRemoteDataSourceFactory;
import org.galsavik.meet.webinar.di.WebinarModule_ProvideWebinarRepositoryFactory;
import org.galsavik.meet.webinar.dialog.PanelistQAFragmentDialog;
import org.galsavik.meet.webinar.dialog.PanelistQAFragmentDialog_MembersInjector;
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog;
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog_MembersInjector;
import org.galsavik.meet.webinar.ui.activity.WebinarAttendeeWebViewActivity;
import org.galsavik.meet.webinar.ui.activity.WebinarVideoActivity;
import org.galsavik.meet.webinar.ui.activity.WebinarVideoActivity_MembersInjector;
import org.galsavik.meet.webinar.ui.dialog.PollsFragmentDialog;
import org.galsavik.meet.webinar.ui.fragment.PanelistAnswerQAFragment;
import org.galsavik.meet.webinar.ui.fragment.PanelistDismissedQAFragment;
import org.galsavik.meet.webinar.ui.fragment.PanelistOpenQAFragment;
import org.galsavik.meet.webinar.ui.fragment.ReactionsDialogFragment;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatFragment;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatFragment_MembersInjector;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatQnAFragment;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatQnAFragment_MembersInjector;
import org.galsavik.meet.webinar.ui.fragment.WebinarQnAFragment;
import org.galsavik.meet.webinar.ui.screen.WebinarAttendeeViewModel;
import org.galsavik.meet.webinar.ui.screen.WebinarAttendeeViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.PollsViewModel;
import org.galsavik.meet.webinar.viewmodel.PollsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel;
import org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel;
import org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel;
import org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.WebinarChatViewModel;
import org.galsavik.meet.webinar.viewmodel.WebinarChatViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel;
import org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.webinar.viewmodel.WebinarViewModel;
import org.galsavik.meet.webinar.viewmodel.WebinarViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureDialogFragment;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureDialogFragment_MembersInjector;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureTabDialogFragment;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureTabDialogFragment_MembersInjector;
import org.galsavik.meet.whiteboard.data.repository.WhiteboardRepository;
import org.galsavik.meet.whiteboard.data.source.WhiteboardDataSource;
import org.galsavik.meet.whiteboard.data.source.remote.WhiteboardApiService;
import org.galsavik.meet.whiteboard.di.WhiteboardModule_ProvideWhiteboardApiServiceFactory;
import org.galsavik.meet.whiteboard.di.WhiteboardModule_ProvideWhiteboardRemoteDataSourceFactory;
import org.galsavik.meet.whiteboard.di.WhiteboardModule_ProvideWhiteboardRepositoryFactory;
import org.galsavik.meet.whiteboard.ui.WhiteBoardFragment;
import org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel;
import org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel_HiltModules_KeyModule_ProvideFactory;
import org.galsavik.meet.worker.CallNotificationWorker;
import org.galsavik.meet.worker.CallNotificationWorker_AssistedFactory;
import org.galsavik.meet.worker.CallNotificationWorker_Factory;
import org.galsavik.meet.worker.CallNotificationWorker_MembersInjector;
import org.galsavik.meet.worker.SendFcmWorker;
import org.galsavik.meet.worker.SendFcmWorker_AssistedFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.SingleCheck;
import retrofit2.Retrofit;

/**
 * Component entry point. The private constructor leaves builder() as the only way in, and the
 * builder decides which module instances the component holds.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only four modules are stored: application context, diagnostics, notifications and workers.
   * Every other module setter checks its argument and then drops it, so what it is given has no
   * effect on the built component.
   */
  public static final class Builder {
    private DiagnosticsModule diagnosticsModule;

    private NotificationsModule notificationsModule;

    private WorkersModule workersModule;

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * The getClass() call is a null check: passing null throws NullPointerException, while any
     * real instance is discarded.
     */
    @Deprecated
    public Builder apiHeadersModule(ApiHeadersModule apiHeadersModule) {
      apiHeadersModule.getClass();
      return this;
    }

    @Deprecated
    public Builder appConfigModule(AppConfigModule appConfigModule) {
      appConfigModule.getClass();
      return this;
    }

    /**
     * This module has no default in build(), so a component cannot be built without calling this.
     * A null argument throws NullPointerException at once rather than later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      applicationContextModule.getClass();
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    @Deprecated
    public Builder audioModule(AudioModule audioModule) {
      audioModule.getClass();
      return this;
    }

    /**
     * Only the application context module has no default, so the builder cannot make one.
     * Diagnostics, notifications and workers modules are created here only when the caller
     * supplied none. A module set earlier through its setter is kept as given and never replaced.
     */
    public MainApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (diagnosticsModule == null) {
        this.diagnosticsModule = new DiagnosticsModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      if (workersModule == null) {
        this.workersModule = new WorkersModule();
      }
      return new SingletonCImpl(applicationContextModule, diagnosticsModule, notificationsModule, workersModule);
    }

    @Deprecated
    public Builder chatModule(ChatModule chatModule) {
      chatModule.getClass();
      return this;
    }

    @Deprecated
    public Builder cleverTapModule(CleverTapModule cleverTapModule) {
      cleverTapModule.getClass();
      return this;
    }

    @Deprecated
    public Builder contactsModule(ContactsModule contactsModule) {
      contactsModule.getClass();
      return this;
    }

    @Deprecated
    public Builder contactsUtilModule(ContactsUtilModule contactsUtilModule) {
      contactsUtilModule.getClass();
      return this;
    }

    /**
     * Overrides the DiagnosticsModule that build() would otherwise create. A null argument throws
     * here instead of falling back to the default.
     */
    public Builder diagnosticsModule(DiagnosticsModule diagnosticsModule) {
      diagnosticsModule.getClass();
      this.diagnosticsModule = diagnosticsModule;
      return this;
    }

    @Deprecated
    public Builder fCMModule(FCMModule fCMModule) {
      fCMModule.getClass();
      return this;
    }

    @Deprecated
    public Builder favouritesModule(FavouritesModule favouritesModule) {
      favouritesModule.getClass();
      return this;
    }

    @Deprecated
    public Builder firebaseCrashReportModule(FirebaseCrashReportModule firebaseCrashReportModule) {
      firebaseCrashReportModule.getClass();
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      throw null;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      hiltWrapper_WorkerFactoryModule.getClass();
      return this;
    }

    @Deprecated
    public Builder jioLocaleModule(JioLocaleModule jioLocaleModule) {
      jioLocaleModule.getClass();
      return this;
    }

    @Deprecated
    public Builder logModule(LogModule logModule) {
      logModule.getClass();
      return this;
    }

    @Deprecated
    public Builder loggerModule(LoggerModule loggerModule) {
      loggerModule.getClass();
      return this;
    }

    @Deprecated
    public Builder meetingModule(MeetingModule meetingModule) {
      meetingModule.getClass();
      return this;
    }

    /**
     * The instance stored here is the one later handed to the email notification factory, so
     * replacing it changes how that notification is built.
     */
    public Builder notificationsModule(NotificationsModule notificationsModule) {
      notificationsModule.getClass();
      this.notificationsModule = notificationsModule;
      return this;
    }

    @Deprecated
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      retrofitModule.getClass();
      return this;
    }

    @Deprecated
    public Builder searchModule(SearchModule searchModule) {
      searchModule.getClass();
      return this;
    }

    @Deprecated
    public Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
      sharedPreferenceModule.getClass();
      return this;
    }

    @Deprecated
    public Builder socketCallModule(SocketCallModule socketCallModule) {
      socketCallModule.getClass();
      return this;
    }

    @Deprecated
    public Builder tokenModule(TokenModule tokenModule) {
      tokenModule.getClass();
      return this;
    }

    @Deprecated
    public Builder videoCallingModule(VideoCallingModule videoCallingModule) {
      videoCallingModule.getClass();
      return this;
    }

    /**
     * Overrides the WorkersModule that build() would otherwise create; null throws
     * NullPointerException.
     */
    public Builder workersModule(WorkersModule workersModule) {
      workersModule.getClass();
      this.workersModule = workersModule;
      return this;
    }
  }

  /**
   * Application-wide component. The four module instances come from Builder.build() and are fixed
   * for the component's life. The private methods below keep no result, so each call goes through
   * its factory again. Shared dependencies are read through the Provider fields instead.
   *
     * Application-wide component. Bindings wrapped with DoubleCheck are created once and shared;
     * the private builder methods below return a new object on every call.
     */

  public static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final DiagnosticsModule diagnosticsModule;

    private final NotificationsModule notificationsModule;

    private final WorkersModule workersModule;

    /**
     * Self reference, so code that needs the component can hold it as a field.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<DiagnosticsUtility> diagnosticsUtilityProvider;

    private Provider<ElkLogUploader> provideElkLoggerProvider;

    private Provider<AgoraBandwidthConfigReader> agoraBandwidthConfigReaderProvider;

    private Provider<ChangeEnvHelper> changeEnvHelperProvider;

    private Provider<FirebaseInitializer> provideFirebaseTokenInitializerProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<JioLocaleManager> provideJioLocaleProvider;

    private Provider<SharedPreferencesManager> provideSharePreferenceProvider;

    private Provider<JioAppSecurity> jioAppSecurityProvider;

    private Provider<Preferences> provideSecuredPreferencesProvider;

    /**
     * Token calls and other calls use separate OkHttpClient and Retrofit providers. Every API
     * service built in this class takes the default Retrofit, never the token one.
     */
    private Provider<OkHttpClient> provideTokenOkHttpClientProvider;

    private Provider<Retrofit> provideTokenRetrofitProvider;

    private Provider<TokenApiService> provideTokenApiServiceProvider;

    private Provider<AgoraLibDownloadWorker_AssistedFactory> agoraLibDownloadWorker_AssistedFactoryProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<LogUploadWorker_AssistedFactory> logUploadWorker_AssistedFactoryProvider;

    private Provider<OkHttpClient> provideDefaultOkHttpClientProvider;

    private Provider<Retrofit> provideDefaultRetrofitProvider;

    private Provider<ApiHeadersInterceptor> provideApiHeadersInterceptorProvider;

    private Provider<CleverTapAPI> provideCleverTapInstanceProvider;

    private Provider<SocketApiAdapter> socketApiAdapterProvider;

    private Provider<WebSocketManager> provideWebSocketClientManagerProvider;

    private Provider<ISocketMessage> provideSocketPushCentralProvider;

    private Provider<ContactsRepository> provideContactsRepositoryProvider;

    private Provider<ContactsWrapper> provideContactsWrapperProvider;

    private Provider<com.google.android.gms.analytics.GoogleAnalytics> provideGoogleAnalyticsProvider;

    private Provider<Tracker> provideGoogleAnalyticsTrackerProvider;

    private Provider<CallNotificationWorker_AssistedFactory> callNotificationWorker_AssistedFactoryProvider;

    private Provider<SendFcmWorker_AssistedFactory> sendFcmWorker_AssistedFactoryProvider;

    private Provider<FavouritesRepository> providesFavouritesRepositoryProvider;

    private Provider<SearchRepository> providesSearchRepositoryProvider;

    private Provider<FirebaseAnalytics> provideTagManagerAnalyticsProvider;

    private Provider<UserPropertyUpdater> provideUserPropertyProvider;

    private Provider<LoginNotifier> provideLoginNotifierProvider;

    private Provider<ToolsInitializer> provideFirebaseToolInitializerProvider;

    private Provider<ConnectivityManager> connectivityManagerProvider;

    /**
     * Combines the application context with the shared secured preferences and locale manager. The
     * context is read from the module before either provider is asked for its instance.
     */
    @SuppressWarnings("unchecked")
    private ApiHeadersRepository apiHeadersRepository() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return ApiHeadersModule_ProvideTokenRepositoryFactory.provideTokenRepository(context,
          provideSecuredPreferencesProvider.get(), provideJioLocaleProvider.get());
    }

    /**
     * Each call builds a new chain: repository, then remote data source, then API service on the
     * default Retrofit. Only the Retrofit instance is taken from a provider.
     */
    @SuppressWarnings("unchecked")
    private ChatRepository chatRepository() {
      return ChatModule_ProvideChatRepositoryFactory.provideChatRepository(chatDataSource());
    }

    @SuppressWarnings("unchecked")
    private ChatApiService chatApiService() {
      return ChatModule_ProvideChatApiServiceFactory.provideChatApiService(provideDefaultRetrofitProvider.get());
    }

    /**
     * Needs both the application context and a chat API service, and the API service is built
     * fresh for this data source.
     */
    @SuppressWarnings("unchecked")
    private ChatDataSource chatDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return ChatModule_ProvideChatRemoteDataSourceFactory.provideChatRemoteDataSource(context, chatApiService());
    }

    @SuppressWarnings("unchecked")
    private AppConfigApiService appConfigApiService() {
      return AppConfigModule_ProvideAppConfigApiServiceFactory.provideAppConfigApiService(provideDefaultRetrofitProvider.get());
    }

    /**
     * The repository is given a local and a remote app config source, in that argument order.
     * Swapping them would hand each role the other source.
     */
    @SuppressWarnings("unchecked")
    private AppConfigRepository appConfigRepository() {
      return AppConfigModule_ProvideAppConfigRepositoryFactory.provideAppConfigRepository(localAppConfigDataSource(), remoteAppConfigDataSource());
    }

    @SuppressWarnings("unchecked")
    private ContactsApiService contactsApiService() {
      return ContactsModule_ProvideContactsApiServiceFactory.provideContactsApiService(provideDefaultRetrofitProvider.get());
    }

    /**
     * Same pattern as chat: the application context plus a freshly built contacts API service on
     * the default Retrofit.
     */
    @SuppressWarnings("unchecked")
    private ContactsDataSource contactsDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return ContactsModule_ProvideContactsRemoteDataSourceFactory.provideContactsRemoteDataSource(context, contactsApiService());
    }

    /**
     * The audio wrapper depends only on the application context, so it needs no provider from this
     * component.
     */
    @SuppressWarnings("unchecked")
    private AudioManagerWrapper defaultAudioManagerWrapper() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return AudioModule_ProvideAudioManagerWrapperFactory.provideAudioManagerWrapper(context);
    }

    /**
     * This is the only method here that passes a module instance to its factory. It therefore uses
     * whichever NotificationsModule the builder stored, either the default or one supplied by the
     * caller.
     */
    @SuppressWarnings("unchecked")
    private EmailNotification emailNotification() {
      return NotificationsModule_ProvidesEmailNotificationFactory.providesEmailNotification(notificationsModule,
          notificationsRepository());
    }

    @SuppressWarnings("unchecked")
    private FCMApiService fCMApiService() {
      return FCMModule_ProvideFCMApiServiceFactory.provideFCMApiService(provideDefaultRetrofitProvider.get());
    }

    @SuppressWarnings("unchecked")
    private FCMDataSource fCMDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return FCMModule_ProvideFCMRemoteDataSourceFactory.provideFCMRemoteDataSource(context, fCMApiService());
    }

    /**
     * Takes a new FCM data source on each call but a shared SharedPreferencesManager from its
     * provider. Two repositories built this way differ in their data source and API service yet
     * share preference storage.
     */
    @SuppressWarnings("unchecked")
    private FCMRepository fCMRepository() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return FCMModule_ProvideFCMRepositoryFactory.provideFCMRepository(context, fCMDataSource(),
          provideSharePreferenceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private FavouritesApiService favouritesApiService() {
      return FavouritesModule_ProvidesFavouritesApiServiceFactory.providesFavouritesApiService(provideDefaultRetrofitProvider.get());
    }

    /**
     * WorkManager uses this factory to create workers with injected dependencies. The map keys
     * each worker by name to its assisted factory, so a worker missing from the map cannot be
     * built through it.
     */
    @SuppressWarnings("unchecked")
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

        /**
         * Every provider field must be assigned here before any get() runs, or
         * injectMainApplication2 and the static accessors would hit null. The int passed to each
         * SwitchingProvider picks the binding behind that field, so changing one swaps the object
         * the field returns.
         */
        private void initialize(ApplicationContextModule contextModule, DiagnosticsModule diagnosticsModule,
                NotificationsModule notificationsModule, WorkersModule workersModule) {
            provideSecuredPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
            provideSharePreferenceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
            provideJioLocaleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
            provideLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
            provideApiHeadersInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
            // The token client is bound through a delegate so that it can be referenced before it is built.
            DelegateFactory tokenOkHttpClientDelegate = new DelegateFactory();
            provideTokenOkHttpClientProvider = tokenOkHttpClientDelegate;
            Provider provider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
            // A DelegateFactory takes its delegate only once: setDelegate turns a second assignment
            // into an IllegalStateException instead of silently switching clients after callers
            // already hold the delegate. Until this line, calling get() on
            // provideTokenOkHttpClientProvider throws. Nothing between the two lines may resolve
            // the token client.
            DelegateFactory.setDelegate(tokenOkHttpClientDelegate, provider);
            provideTokenRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
            // No DoubleCheck wrapper here, so this binding gets no caching from this component.
            // Callers needing one instance must hold on to it, as injectRefreshTokenApi does
            // through DoubleCheck.lazy.
            provideTokenApiServiceProvider = new SwitchingProvider<>(singletonCImpl, 8);
            provideDefaultOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
            provideDefaultRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
            provideElkLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
            agoraBandwidthConfigReaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
            provideSocketPushCentralProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
            provideWebSocketClientManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
            socketApiAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
            // SingleCheck caches without locking. Two threads racing on the first get() may each
            // build a factory, which is acceptable only because the factories hold no state of
            // their own.
            agoraLibDownloadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
            callNotificationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
            logUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
            sendFcmWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
            jioAppSecurityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
            provideGoogleAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
            provideGoogleAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
            provideTagManagerAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
            diagnosticsUtilityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
            provideCleverTapInstanceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
            connectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
            changeEnvHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
            provideLoginNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
            provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
            provideFirebaseTokenInitializerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
            provideFirebaseToolInitializerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
            provideContactsWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
            provideContactsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
            providesFavouritesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
            provideUserPropertyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
            providesSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
        }

        private CallNotificationWorker injectCallNotificationWorker(
                CallNotificationWorker callNotificationWorker) {
            CallNotificationWorker_MembersInjector.injectAudioManager(callNotificationWorker, defaultAudioManagerWrapper());
            return callNotificationWorker;
        }

        /**
         * The token service is wrapped in a Lazy. Building RefreshTokenApi does not build the
         * token Retrofit or client, and the service is resolved once on first use, then reused by
         * that Lazy.
         */
        private RefreshTokenApi injectRefreshTokenApi(RefreshTokenApi refreshTokenApi) {
            RefreshTokenApi_MembersInjector.injectTokenApiService(refreshTokenApi, DoubleCheck.lazy(provideTokenApiServiceProvider));
            return refreshTokenApi;
        }

        /**
         * The Lazy defers get() on the delegate-backed token client, so a RequestCanceller can be
         * built before the client exists and only needs it when it first cancels.
         */
        private RequestCanceller injectRequestCanceller(RequestCanceller requestCanceller) {
            RequestCanceller_MembersInjector.injectApiClient(requestCanceller, DoubleCheck.lazy(provideTokenOkHttpClientProvider));
            return requestCanceller;
        }

        /**
         * Unscoped: each call returns a new RequestCanceller with its own Lazy. The client behind
         * it is the shared token client.
         */
        private RequestCanceller requestCanceller() {
            return injectRequestCanceller(RequestCanceller_Factory.newInstance());
        }

        /**
         * Each get() here forces creation of that singleton, so injecting the application builds
         * the preferences, logger, socket and security objects eagerly. A failure in any of them
         * surfaces at application start.
         */
        private MainApplication injectMainApplication2(MainApplication mainApplication) {
            MainApplication_MembersInjector.injectSharedPreferencesManager(mainApplication, provideSharePreferenceProvider.get());
            MainApplication_MembersInjector.injectElkLogger(mainApplication, provideElkLoggerProvider.get());
            MainApplication_MembersInjector.injectSocketApiAdapter(mainApplication, socketApiAdapterProvider.get());
            MainApplication_MembersInjector.injectWebSocketManager(mainApplication, provideWebSocketClientManagerProvider.get());
            MainApplication_MembersInjector.injectWorkerFactory(mainApplication, hiltWorkerFactory());
            MainApplication_MembersInjector.injectJioAppSecurity(mainApplication, jioAppSecurityProvider.get());
            MainApplication_MembersInjector.injectConferenceChatRepository(mainApplication, chatRepository());
            return mainApplication;
        }

        /**
         * The static accessors expose the shared cached providers. They return null if called
         * before initialize has run.
         */
        public static Provider getContactsWrapperProvider(SingletonCImpl impl) {
            return impl.provideContactsWrapperProvider;
        }

        public static Provider getDefaultOkHttpClientProvider(SingletonCImpl impl) {
            return impl.provideDefaultOkHttpClientProvider;
        }

        public static Provider getDefaultRetrofitProvider(SingletonCImpl impl) {
            return impl.provideDefaultRetrofitProvider;
        }

        /**
         * A new local data source on each call. Its preferences and bandwidth reader are the
         * shared singletons.
         */
        private AppConfigDataSource localAppConfigDataSource() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return AppConfigModule_ProvideAppConfigLocalDataSourceFactory.provideAppConfigLocalDataSource(context,
                    provideSharePreferenceProvider.get(), agoraBandwidthConfigReaderProvider.get());
        }

        /**
         * Uses the NotificationsModule instance the component was built with, because its provides
         * methods are instance methods.
         */
        private NotificationsDataSource localNotificationsDataSource() {
            return NotificationsModule_ProvidesNotificationsLocalDataSourceFactory.providesNotificationsLocalDataSource(notificationsModule, provideSharePreferenceProvider.get());
        }

        /**
         * A new API service per call, but always created from the one shared default Retrofit.
         */
        private LogApiService logApiService() {
            return LogModule_ProvideLogApiFactory.provideLogApi(provideDefaultRetrofitProvider.get());
        }

        /**
         * Each call builds a fresh LogApiService as well as the data source.
         */
        private LogDataSource logDataSource() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return LogModule_ProvideLogDataSourceFactory.provideLogDataSource(context, provideSharePreferenceProvider.get(),
                    logApiService());
        }

        /**
         * Unscoped: every call builds a new repository, data source and API service chain. Hold
         * the result if one instance is needed.
         */
        private LogRepository logRepository() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return LogModule_ProvideLogRepositoryFactory.provideLogRepository(context, logDataSource());
        }

        public static Provider getFirebaseTokenInitializerProvider(SingletonCImpl impl) {
            return impl.provideFirebaseTokenInitializerProvider;
        }

        private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
            Provider<AgoraLibDownloadWorker_AssistedFactory> agoraLibDownloadWorker_AssistedFactoryProvider = this.agoraLibDownloadWorker_AssistedFactoryProvider;
            Provider<CallNotificationWorker_AssistedFactory> callNotificationWorker_AssistedFactoryProvider = this.callNotificationWorker_AssistedFactoryProvider;
            Provider<LogUploadWorker_AssistedFactory> logUploadWorker_AssistedFactoryProvider = this.logUploadWorker_AssistedFactoryProvider;
            Provider<SendFcmWorker_AssistedFactory> sendFcmWorker_AssistedFactoryProvider = this.sendFcmWorker_AssistedFactoryProvider;
            // Keys are fully qualified worker class names. WorkManager hands the worker's class
            // name to the worker factory, so renaming or moving a worker class without updating
            // these strings stops it being created by injection.
            // The keys must match the providers named above.
            return (Map) ImmutableMap.of("org.galsavik.meet.introduction.AgoraLibDownloadWorker",
                    agoraLibDownloadWorker_AssistedFactoryProvider, "org.galsavik.meet.worker.CallNotificationWorker",
                    callNotificationWorker_AssistedFactoryProvider, "org.galsavik.meet.libraries.logs.LogUploadWorker",
                    logUploadWorker_AssistedFactoryProvider, "org.galsavik.meet.worker.SendFcmWorker",
                    sendFcmWorker_AssistedFactoryProvider);
        }

        private MeetingApiService meetingApiService() {
            return MeetingModule_ProvideMeetingApiServiceFactory.provideMeetingApiService(provideDefaultRetrofitProvider.get());
        }

        /**
         * Builds a new MeetingApiService on each call; only the default Retrofit underneath is
         * shared.
         */
        private MeetingDataSource meetingDataSource() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return MeetingModule_ProvideMeetingRemoteDataSourceFactory.provideMeetingRemoteDataSource(context,
                    meetingApiService());
        }

        /**
         * A new repository and remote data source per call.
         */
        private MeetingRepository meetingRepository() {
            return MeetingModule_ProvideMeetingRepositoryFactory.provideMeetingRepository(meetingDataSource());
        }

        public static Provider getFirebaseToolInitializerProvider(SingletonCImpl impl) {
            return impl.provideFirebaseToolInitializerProvider;
        }

        private NotificationsApiService notificationsApiService() {
            return NotificationsModule_ProvidesNotificationsApiServiceFactory.providesNotificationsApiService(notificationsModule,
                    provideDefaultRetrofitProvider.get());
        }

        /**
         * Both data sources are built anew per call. The local one reads the shared preferences
         * manager, so repositories from separate calls still see the same stored state.
         */
        private NotificationsRepository notificationsRepository() {
            return NotificationsModule_ProvidesNotificationsRepositoryFactory.providesNotificationsRepository(notificationsModule, localNotificationsDataSource(), remoteNotificationsDataSource());
        }

        public static Provider getGoogleAnalyticsProvider(SingletonCImpl impl) {
            return impl.provideGoogleAnalyticsProvider;
        }

        public static Provider getGoogleAnalyticsTrackerProvider(SingletonCImpl impl) {
            return impl.provideGoogleAnalyticsTrackerProvider;
        }

        public static Provider getLoggerProvider(SingletonCImpl impl) {
            return impl.provideLoggerProvider;
        }

        public static Provider getLoginNotifierProvider(SingletonCImpl impl) {
            return impl.provideLoginNotifierProvider;
        }

        private RefreshTokenApi refreshTokenApi() {
            return injectRefreshTokenApi(RefreshTokenApi_Factory.newInstance());
        }

        /**
         * Unlike the local variant, this one takes only the context and an API service, not the
         * preferences or bandwidth reader.
         */
        private AppConfigDataSource remoteAppConfigDataSource() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return AppConfigModule_ProvideAppConfigRemoteDataSourceFactory.provideAppConfigRemoteDataSource(context,
                    appConfigApiService());
        }

        private FavoritesDataSource remoteFavoritesDataSource() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return FavouritesModule_ProvidesFavouritesRemoteDataSourceFactory.providesFavouritesRemoteDataSource(context,
                    favouritesApiService());
        }

        /**
         * The module is copied into a local, but it is the same instance used by
         * notificationsApiService, so both take the same module configuration.
         */
        private NotificationsDataSource remoteNotificationsDataSource() {
            NotificationsModule notificationsModule = this.notificationsModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return NotificationsModule_ProvidesNotificationsRemoteDataSourceFactory.providesNotificationsRemoteDataSource(notificationsModule, context, notificationsApiService());
        }

        private SearchDataSource remoteSearchDataSource() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return SearchModule_ProvidesSearchRemoteDataSourceFactory.providesSearchRemoteDataSource(context,
                    searchApiService());
        }

        public static Provider getSecuredPreferencesProvider(SingletonCImpl impl) {
            return impl.provideSecuredPreferencesProvider;
        }

        private SearchApiService searchApiService() {
            return SearchModule_ProvidesSearchApiServiceFactory.providesSearchApiService(provideDefaultRetrofitProvider.get());
        }

        /**
         * Each call builds its own NotificationsRepository with fresh local and remote data
         * sources behind it.
         */
        private SmsNotification smsNotification() {
            return NotificationsModule_ProvidesSmsNotificationFactory.providesSmsNotification(notificationsModule, notificationsRepository());
        }

        private SocketApiService socketApiService() {
            return SocketCallModule_ProvideSocketApiServiceFactory.provideSocketApiService(provideDefaultRetrofitProvider.get());
        }

        /**
         * A new socket data source and API service per call. Socket state kept by the shared
         * WebSocketManager is not reached through this path.
         */
        private SocketDataSource socketDataSource() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return SocketCallModule_ProvideSocketRemoteDataSourceFactory.provideSocketRemoteDataSource(context,
                    socketApiService());
        }

    /**
     * Each call passes a newly obtained socket data source, so two callers do not share one
     * repository through this method.
     */
    private SocketRepository socketRepository() {
      return SocketCallModule_ProvideSocketRepositoryFactory.provideSocketRepository(socketDataSource());
    }

    // Static accessors used by the nested providers.
    public static Provider getProvideSharePreferenceProvider(SingletonCImpl impl) {
      return impl.provideSharePreferenceProvider;
    }

    /**
     * Builds a new authenticator on every call, with a fresh token repository lookup. The default
     * and token OkHttp clients therefore each hold their own instance, not a shared one.
     */
    private TokenAuthenticator tokenAuthenticator() {
      return new TokenAuthenticator(tokenRepository(), apiHeadersRepository(), refreshTokenApi(),
          requestCanceller(), provideLoggerProvider.get());
    }

    /**
     * Takes the same five dependencies as tokenAuthenticator(), in the same order, and is likewise
     * rebuilt on every call.
     */
    private TokenExpiryCheckInterceptor tokenExpiryCheckInterceptor() {
      return new TokenExpiryCheckInterceptor(tokenRepository(), apiHeadersRepository(), refreshTokenApi(),
          requestCanceller(), provideLoggerProvider.get());
    }

    /**
     * Calls the factory again on each use. Token state is shared only to the extent that the
     * secured Preferences from its provider is shared.
     */
    private TokenRepository tokenRepository() {
      return TokenModule_ProvideTokenRepositoryFactory.provideTokenRepository(provideSecuredPreferencesProvider.get());
    }

    public static Provider getProvideSocketPushCentralProvider(SingletonCImpl impl) {
      return impl.provideSocketPushCentralProvider;
    }

    public static Provider getProvideTagManagerAnalyticsProvider(SingletonCImpl impl) {
      return impl.provideTagManagerAnalyticsProvider;
    }

    /**
     * Depends on the socket adapter provider, whose case in turn pulls the web socket manager and
     * its push central. Requesting this object brings up that whole chain.
     */
    private VideoCallingUtility videoCallingUtility() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return VideoCallingModule_ProvideVideoCallingDataFactory.provideVideoCallingData(context,
          provideSharePreferenceProvider.get(), socketApiAdapterProvider.get());
    }

    public static Provider getProvideTokenOkHttpClientProvider(SingletonCImpl impl) {
      return impl.provideTokenOkHttpClientProvider;
    }

    private WhatsAppNotification whatsAppNotification() {
      return NotificationsModule_ProvidesWhatsAppNotificationFactory.providesWhatsAppNotification(notificationsModule,
          notificationsRepository());
    }

    public static Provider getProvideTokenRetrofitProvider(SingletonCImpl impl) {
      return impl.provideTokenRetrofitProvider;
    }

    public static Provider getProvideUserPropertyProvider(SingletonCImpl impl) {
      return impl.provideUserPropertyProvider;
    }

    public static Provider getProvideWebSocketClientManagerProvider(SingletonCImpl impl) {
      return impl.provideWebSocketClientManagerProvider;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public void injectMainApplication(MainApplication application) {
      injectMainApplication2(application);
    }

    /**
     * Child builders get this instance so that scoped children resolve application-wide bindings
     * from this component instead of building their own.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl, 0);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl, 0);
    }

    private SingletonCImpl(ApplicationContextModule applicationContextModule, DiagnosticsModule diagnosticsModule,
        NotificationsModule notificationsModule, WorkersModule workersModule) {
      // Fields are set before initialize() because the providers only read the modules and context
      // through this instance when get() runs. Any provider invoked during initialize() would
      // otherwise see null modules.
      this.applicationContextModule = applicationContextModule;
      this.diagnosticsModule = diagnosticsModule;
      this.workersModule = workersModule;
      this.notificationsModule = notificationsModule;
      initialize(applicationContextModule, diagnosticsModule, notificationsModule, workersModule);
    }

    /**
     * Serves every binding through a single class: the id picks which case get() runs. get() keeps
     * no cache of its own, so each call runs the chosen factory or constructor again, and every
     * dependency is read through the component's providers at that moment rather than when this
     * provider was made.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      public static SingletonCImpl getSingletonCImpl(SwitchingProvider provider) {
        return provider.singletonCImpl;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case casts its result to T unchecked. The object a case returns must match the type
        // the provider was declared for, or the failure only shows up as a ClassCastException at
        // the caller.
        switch (this.id) {
          // The shared-preferences manager wraps the secured Preferences, so any case that asks
          // for it also forces that Preferences to be built.
          case 0:
            return (T) SharedPreferenceModule_ProvideSharePreferenceFactory.provideSharePreference((Preferences) SingletonCImpl.getProvideSecuredPreferencesProvider(singletonCImpl)
                .get());
          case 1:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) SharedPreferenceModule_ProvideSecuredPreferencesFactory.provideSecuredPreferences(context);
            }
          case 2:
            return (T) LoggerModule_ProvideElkLoggerFactory.provideElkLogger((SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl)
                .get(), SingletonCImpl.getLogRepository(singletonCImpl));
          // Retrofit is built from whatever client the default OkHttp provider returns, plus
          // shared preferences.
          case 3:
            return (T) RetrofitModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit((OkHttpClient) SingletonCImpl.getProvideDefaultOkHttpClientProvider(singletonCImpl)
                .get(), (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl).get());
          // The default client and the token client in case 10 take identical arguments. A change
          // to the interceptor or authenticator wiring has to be made in both cases, or the two
          // clients will behave differently.
          case 4:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) RetrofitModule_ProvideDefaultOkHttpClientFactory.provideDefaultOkHttpClient(context,
                  (ApiHeadersInterceptor) SingletonCImpl.getProvideApiHeadersInterceptorProvider(singletonCImpl).get(),
                  SingletonCImpl.getTokenExpiryCheckInterceptor(singletonCImpl), SingletonCImpl.getTokenAuthenticator(singletonCImpl),
                  (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl).get(),
                  (Logger) SingletonCImpl.getLoggerProvider(singletonCImpl).get());
            }
          case 5:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) RetrofitModule_ProvideApiHeadersInterceptorFactory.provideApiHeadersInterceptor(context,
                  SingletonCImpl.getTokenRepository(singletonCImpl), SingletonCImpl.getApiHeadersRepository(singletonCImpl),
                  (Logger) SingletonCImpl.getLoggerProvider(singletonCImpl).get());
            }
          case 6:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) JioLocaleModule_ProvideJioLocaleFactory.provideJioLocale(context);
            }
          case 7:
            return (T) LoggerModule_ProvideLoggerFactory.provideLogger();
          // The token API service sits on the token Retrofit, which sits on the token OkHttp
          // client. Requesting it builds all three levels if the providers return new instances.
          case 8:
            return (T) TokenModule_ProvideTokenApiServiceFactory.provideTokenApiService((Retrofit) SingletonCImpl.getProvideTokenRetrofitProvider(singletonCImpl)
                .get());
          case 9:
            return (T) RetrofitModule_ProvideTokenRetrofitFactory.provideTokenRetrofit((OkHttpClient) SingletonCImpl.getProvideTokenOkHttpClientProvider(singletonCImpl)
                .get(), (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl).get());
          case 10:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) RetrofitModule_ProvideTokenOkHttpClientFactory.provideTokenOkHttpClient(context,
                  (ApiHeadersInterceptor) SingletonCImpl.getProvideApiHeadersInterceptorProvider(singletonCImpl).get(),
                  SingletonCImpl.getTokenExpiryCheckInterceptor(singletonCImpl), SingletonCImpl.getTokenAuthenticator(singletonCImpl),
                  (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl).get(),
                  (Logger) SingletonCImpl.getLoggerProvider(singletonCImpl).get());
            }
          // The adapter needs the web socket manager, and that manager needs the socket push
          // central. A cycle among these three would recurse in get() until the stack runs out.
          case 11:
            {
              SocketRepository repository = SingletonCImpl.getSocketRepository(singletonCImpl);
              SharedPreferencesManager manager = (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl)
                  .get();
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              WebSocketManager webSocketManager = (WebSocketManager) SingletonCImpl.getProvideWebSocketClientManagerProvider(singletonCImpl).get();
              return (T) new SocketApiAdapter(repository, manager, context, webSocketManager);
            }
          // The manager is handed the app config repository directly, while the socket push
          // central comes through its provider.
          case 12:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) SocketCallModule_ProvideWebSocketClientManagerFactory.provideWebSocketClientManager(context,
                  (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl).get(),
                  SingletonCImpl.getAppConfigRepository(singletonCImpl),
                  (ISocketMessage) SingletonCImpl.getProvideSocketPushCentralProvider(singletonCImpl).get());
            }
          case 13:
            {
              SharedPreferencesManager manager = (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl)
                  .get();
              return (T) new AgoraBandwidthConfigReader(manager);
            }
          case 14:
            return (T) SocketCallModule_ProvideSocketPushCentralFactory.provideSocketPushCentral();
          case 15:
            // This worker needs nothing from the graph beyond the context and WorkerParameters
            // that WorkManager supplies for each run.
            return (T) new AgoraLibDownloadWorker_AssistedFactory() {
              @Override
              public AgoraLibDownloadWorker create(Context context, WorkerParameters parameters) {
                return new AgoraLibDownloadWorker(context, parameters);
              }
            };
          case 16:
            // The returned factory is built once per get(), while each create() call pulls fresh
            // shared preferences and socket adapter instances. The worker also gets member
            // injection after construction, so anything injected into fields is in place only once
            // injectCallNotificationWorker returns.
            return (T) new CallNotificationWorker_AssistedFactory() {
              @Override
              public CallNotificationWorker create(Context context, WorkerParameters parameters) {
                // Inside the anonymous factory, SwitchingProvider.this is used to reach this
                // provider's component, because the outer singletonCImpl field is not named
                // directly here.
                return SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).injectCallNotificationWorker(
                    CallNotificationWorker_Factory.newInstance(context, parameters,
                    (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                    .get(),
                    (SocketApiAdapter) SingletonCImpl.getSocketApiAdapterProvider(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                    .get()));
              }
            };
          case 17:
            // The log repository is looked up when each worker is created, not when the factory is
            // made.
            return (T) new LogUploadWorker_AssistedFactory() {
              @Override
              public LogUploadWorker create(Context context, WorkerParameters parameters) {
                return new LogUploadWorker(context, parameters,
                    SingletonCImpl.getLogRepository(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this)));
              }
            };
          case 18:
            // As with the log worker, the repository comes from the component for each created
            // worker.
            return (T) new SendFcmWorker_AssistedFactory() {
              @Override
              public SendFcmWorker create(Context context, WorkerParameters parameters) {
                return new SendFcmWorker(context, parameters,
                    SingletonCImpl.getFcmRepository(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this)));
              }
            };
          case 19:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              SharedPreferencesManager manager = (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl)
                  .get();
              return (T) new JioAppSecurity(context, manager);
            }
          // Asking for DiagnosticsUtility builds the tracker, the analytics object and
          // FirebaseAnalytics through their providers (cases 21 to 23 make the same three types
          // from the DiagnosticsModule). Contacts in case 32 depend on it, so contacts pull in all
          // of analytics.
          case 20:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              Tracker tracker = (Tracker) SingletonCImpl.getGoogleAnalyticsTrackerProvider(singletonCImpl).get();
              SharedPreferencesManager manager = (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl)
                  .get();
              com.google.android.gms.analytics.GoogleAnalytics googleAnalytics = (com.google.android.gms.analytics.GoogleAnalytics) SingletonCImpl.getGoogleAnalyticsProvider(singletonCImpl).get();
              FirebaseAnalytics analytics = (FirebaseAnalytics) SingletonCImpl.getProvideTagManagerAnalyticsProvider(singletonCImpl).get();
              return (T) new DiagnosticsUtility(context, tracker, manager, googleAnalytics, analytics);
            }
          case 21:
            {
              DiagnosticsModule module = SingletonCImpl.getDiagnosticsModule(singletonCImpl);
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(module,
                  context);
            }
          case 22:
            {
              DiagnosticsModule module = SingletonCImpl.getDiagnosticsModule(singletonCImpl);
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) DiagnosticsModule_ProvideGoogleAnalyticsFactory.provideGoogleAnalytics(module,
                  context);
            }
          case 23:
            {
              DiagnosticsModule module = SingletonCImpl.getDiagnosticsModule(singletonCImpl);
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) DiagnosticsModule_ProvideTagManagerAnalyticsFactory.provideTagManagerAnalytics(module,
                  context);
            }
          case 24:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) CleverTapModule_ProvideCleverTapInstanceFactory.provideCleverTapInstance(context);
            }
          case 25:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) new ConnectivityManager(context);
            }
          case 26:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              SharedPreferencesManager manager = (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl)
                  .get();
              return (T) new ChangeEnvHelper(context, manager);
            }
          case 27:
            return (T) FirebaseCrashReportModule_ProvideFirebaseToolInitializerFactory.provideFirebaseToolInitializer((SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl)
                .get(), (FirebaseInitializer) SingletonCImpl.getFirebaseInitializerProvider(singletonCImpl).get());
          // Needs the login notifier, shared preferences and WorkManager. WorkManager comes from
          // the WorkersModule in case 30 with the application context, so it is available only
          // after that module was passed to the constructor.
          case 28:
            return (T) FirebaseCrashReportModule_ProvideFirebaseTokenInitializerFactory.provideFirebaseTokenInitializer((LoginNotifier) SingletonCImpl.getLoginNotifierProvider(singletonCImpl)
                .get(), (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl).get(),
                (WorkManager) SingletonCImpl.getWorkManagerProvider(singletonCImpl).get());
          case 29:
            return (T) FirebaseCrashReportModule_ProvideLoginNotifierFactory.provideLoginNotifier();
          case 30:
            {
              WorkersModule module = SingletonCImpl.getWorkersModule(singletonCImpl);
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) WorkersModule_ProvideWorkManagerFactory.provideWorkManager(module, context);
            }
          case 31:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) ContactsUtilModule_ProvideContactsWrapperFactory.provideContactsWrapper(context);
            }
          case 32:
            {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
              Preconditions.checkNotNullFromProvides(context);
              return (T) ContactsModule_ProvideContactsRepositoryFactory.provideContactsRepository(context,
                  SingletonCImpl.getContactsDataSource(singletonCImpl),
                  (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
            }
          // A new local data source is made inline on every get(). Only the remote side comes from
          // the component.
          case 33:
            return (T) FavouritesModule_ProvidesFavouritesRepositoryFactory.providesFavouritesRepository(FavouritesModule_ProvidesFavouritesLocalDataSourceFactory.providesFavouritesLocalDataSource(),
                SingletonCImpl.getFavouritesRemoteDataSource(singletonCImpl));
          case 34:
            return (T) FirebaseCrashReportModule_ProvideUserPropertyFactory.provideUserProperty();
          case 35:
            // Same pattern as favourites: the local search source is made per call, and the remote
            // one comes from the component.
            return (T) SearchModule_ProvidesSearchRepositoryFactory.providesSearchRepository(SearchModule_ProvidesSearchLocalDataSourceFactory.providesSearchLocalDataSource(),
                SingletonCImpl.getSearchRemoteDataSource(singletonCImpl));
          default:
            {
              // An id with no matching case is a wiring error rather than a runtime condition. It
              // fails fast with the id in the message instead of returning null.
              int id = this.id;
              throw new AssertionError(id);
            }
        }
      }
    }

    // Static accessors: the nested classes reach this component's members through them.
    public static ApiHeadersRepository getApiHeadersRepository(SingletonCImpl impl) {
      return impl.apiHeadersRepository();
    }

    public static AppConfigRepository getAppConfigRepository(SingletonCImpl impl) {
      return impl.appConfigRepository();
    }

    public static AudioManagerWrapper audioManagerWrapper(SingletonCImpl impl) {
      return impl.defaultAudioManagerWrapper();
    }

    public static AudioManagerWrapper getAudioManagerWrapper(SingletonCImpl impl) {
      return impl.defaultAudioManagerWrapper();
    }

    public static AudioManagerWrapper getDefaultAudioManagerWrapper(SingletonCImpl impl) {
      return impl.defaultAudioManagerWrapper();
    }

    public static ChatRepository getChatRepository(SingletonCImpl impl) {
      return impl.chatRepository();
    }

    public static ContactsApiService getContactsApiService(SingletonCImpl impl) {
      return impl.contactsApiService();
    }

    public static ContactsDataSource getContactsDataSource(SingletonCImpl impl) {
      return impl.contactsDataSource();
    }

    public static DiagnosticsModule getDiagnosticsModule(SingletonCImpl impl) {
      return impl.diagnosticsModule;
    }

    public static EmailNotification getEmailNotification(SingletonCImpl impl) {
      return impl.emailNotification();
    }

    public static FCMRepository getFcmRepository(SingletonCImpl impl) {
      return impl.fCMRepository();
    }

    public static FavoritesDataSource getFavouritesRemoteDataSource(SingletonCImpl impl) {
      return impl.remoteFavoritesDataSource();
    }

    public static JioLocaleManager getJioLocale(SingletonCImpl impl) {
      return impl.provideJioLocaleProvider.get();
    }

    public static TokenRepository getTokenRepository(SingletonCImpl impl) {
      return impl.tokenRepository();
    }

    public static LogRepository getLogRepository(SingletonCImpl impl) {
      return impl.logRepository();
    }

    public static MeetingRepository getMeetingRepository(SingletonCImpl impl) {
      return impl.meetingRepository();
    }

    public static Provider<ApiHeadersInterceptor> getProvideApiHeadersInterceptorProvider(SingletonCImpl impl) {
      return impl.provideApiHeadersInterceptorProvider;
    }

    public static Provider<ChangeEnvHelper> getChangeEnvHelperProvider(SingletonCImpl impl) {
      return impl.changeEnvHelperProvider;
    }

    public static Provider<ConnectivityManager> connectivityManagerProvider(SingletonCImpl impl) {
      return impl.connectivityManagerProvider;
    }

    public static Provider<ConnectivityManager> getConnectivityManagerProvider(SingletonCImpl impl) {
      return impl.connectivityManagerProvider;
    }

    public static Provider<ContactsRepository> getContactsRepositoryProvider(SingletonCImpl impl) {
      return impl.provideContactsRepositoryProvider;
    }

    public static Provider<ContactsWrapper> contactsWrapperProvider(SingletonCImpl impl) {
      return impl.provideContactsWrapperProvider;
    }

    public static Provider<DiagnosticsUtility> diagnosticsUtilityProvider(SingletonCImpl impl) {
      return impl.diagnosticsUtilityProvider;
    }

    public static Provider<DiagnosticsUtility> getDiagnosticsUtilityProvider(SingletonCImpl impl) {
      return impl.diagnosticsUtilityProvider;
    }

    public static Provider<FavouritesRepository> getFavouritesRepositoryProvider(SingletonCImpl impl) {
      return impl.providesFavouritesRepositoryProvider;
    }

    public static Provider<FirebaseInitializer> getFirebaseInitializerProvider(SingletonCImpl impl) {
      return impl.provideFirebaseTokenInitializerProvider;
    }

    public static Provider<JioAppSecurity> getJioAppSecurityProvider(SingletonCImpl impl) {
      return impl.jioAppSecurityProvider;
    }

    public static Provider<Logger> loggerProvider(SingletonCImpl impl) {
      return impl.provideLoggerProvider;
    }

    public static Provider<LoginNotifier> loginNotifierProvider(SingletonCImpl impl) {
      return impl.provideLoginNotifierProvider;
    }

    public static Provider<OkHttpClient> getOkHttpClientProvider(SingletonCImpl impl) {
      return impl.provideDefaultOkHttpClientProvider;
    }

    public static Provider<OkHttpClient> getProvideDefaultOkHttpClientProvider(SingletonCImpl impl) {
      return impl.provideDefaultOkHttpClientProvider;
    }

    public static Provider<Preferences> getProvideSecuredPreferencesProvider(SingletonCImpl impl) {
      return impl.provideSecuredPreferencesProvider;
    }

    public static Provider<Preferences> securedPreferencesProvider(SingletonCImpl impl) {
      return impl.provideSecuredPreferencesProvider;
    }

    public static Provider<SearchRepository> getSearchRepositoryProvider(SingletonCImpl impl) {
      return impl.providesSearchRepositoryProvider;
    }

    public static Provider<SharedPreferencesManager> getSharePreferenceProvider(SingletonCImpl impl) {
      return impl.provideSharePreferenceProvider;
    }

    public static Provider<SharedPreferencesManager> getSharedPreferencesManagerProvider(SingletonCImpl impl) {
      return impl.provideSharePreferenceProvider;
    }

    public static Provider<SharedPreferencesManager> sharedPreferencesManagerProvider(SingletonCImpl impl) {
      return impl.provideSharePreferenceProvider;
    }

    public static Provider<SocketApiAdapter> getSocketApiAdapterProvider(SingletonCImpl impl) {
      return impl.socketApiAdapterProvider;
    }

    public static Provider<SocketApiAdapter> socketApiAdapterProvider(SingletonCImpl impl) {
      return impl.socketApiAdapterProvider;
    }

    public static Provider<ToolsInitializer> getToolsInitializerProvider(SingletonCImpl impl) {
      return impl.provideFirebaseToolInitializerProvider;
    }

    public static Provider<UserPropertyUpdater> getUserPropertyProvider(SingletonCImpl impl) {
      return impl.provideUserPropertyProvider;
    }

    public static Provider<WebSocketManager> getWebSocketClientManagerProvider(SingletonCImpl impl) {
      return impl.provideWebSocketClientManagerProvider;
    }

    public static Provider<WorkManager> getWorkManagerProvider(SingletonCImpl impl) {
      return impl.provideWorkManagerProvider;
    }

    public static Provider<CleverTapAPI> getCleverTapApiProvider(SingletonCImpl impl) {
      return impl.provideCleverTapInstanceProvider;
    }

    public static Provider<CleverTapAPI> getCleverTapInstanceProvider(SingletonCImpl impl) {
      return impl.provideCleverTapInstanceProvider;
    }

    public static Provider<Retrofit> defaultRetrofitProvider(SingletonCImpl impl) {
      return impl.provideDefaultRetrofitProvider;
    }

    public static Provider<Retrofit> getRetrofitProvider(SingletonCImpl impl) {
      return impl.provideDefaultRetrofitProvider;
    }

    public static SearchDataSource getSearchRemoteDataSource(SingletonCImpl impl) {
      return impl.remoteSearchDataSource();
    }

    public static SmsNotification getSmsNotification(SingletonCImpl impl) {
      return impl.smsNotification();
    }

    public static SocketRepository getSocketRepository(SingletonCImpl impl) {
      return impl.socketRepository();
    }

    public static TokenAuthenticator getTokenAuthenticator(SingletonCImpl impl) {
      return impl.tokenAuthenticator();
    }

    public static TokenExpiryCheckInterceptor getTokenExpiryCheckInterceptor(SingletonCImpl impl) {
      return impl.tokenExpiryCheckInterceptor();
    }

    public static VideoCallingUtility getVideoCallingUtility(SingletonCImpl impl) {
      return impl.videoCallingUtility();
    }

    public static WhatsAppNotification getWhatsAppNotification(SingletonCImpl impl) {
      return impl.whatsAppNotification();
    }

    public static WorkersModule getWorkersModule(SingletonCImpl impl) {
      return impl.workersModule;
    }

    public static ApplicationContextModule applicationContextModule(SingletonCImpl impl) {
      return impl.applicationContextModule;
    }

    public static ApplicationContextModule getApplicationContextModule(SingletonCImpl impl) {
      return impl.applicationContextModule;
    }
  }

  /**
   * Holds the parent singleton so that service-scoped bindings can reach application-wide ones.
   *
   * Component that injects the three Android services. It keeps only the singleton component, so
   * every binding here either comes from SingletonCImpl or is built fresh per call.
   */

  public static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /*
     * Holds the nested component implementations for services and the activity-retained scope. Each
     * one reaches shared bindings through the SingletonCImpl it is given.
     */
    // Accessor constructor; the int argument is ignored.
    public ServiceCImpl(SingletonCImpl impl, Service service, int i) {
      this(impl, service);
    }

    /**
     * The service argument is accepted but not stored. Injection works on the instance handed to
     * each inject method instead.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Public entry points delegate to the private variants ending in 2, which return the instance.
     * The return value is dropped here because members are set in place.
     */
    @Override
    public void injectOngoingCallNotificationService(
        OngoingCallNotificationService ongoingCallNotificationService) {
      injectOngoingCallNotificationService2(ongoingCallNotificationService);

    }

    @Override
    public void injectMyFirebaseMessagingService(
        MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);

    }

    @Override
    public void injectVideoCallingService(VideoCallingService videoCallingService) {
      injectVideoCallingService2(videoCallingService);

    }

    /**
     * Builds a new ResourceHelper on every call, so each injected service gets its own helper. All
     * of them wrap the context read from the same application context module field.
     */
    private ResourceHelper resourceHelper() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return new ResourceHelper(applicationContext);

    }

    private OngoingCallNotificationService injectOngoingCallNotificationService2(
        OngoingCallNotificationService instance) {
      OngoingCallNotificationService_MembersInjector.injectResourceHelper(instance, resourceHelper());
      return instance;
    }

    /**
     * Fields are set in the order repository, shared preferences, socket adapter. The last two
     * come from the singleton component's providers, so this service gets whatever instances those
     * providers hand out.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectRepository(instance, DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.getMeetingRepository(ServiceCImpl.this.singletonCImpl));
      MyFirebaseMessagingService_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      MyFirebaseMessagingService_MembersInjector.injectSocketApiAdapter(instance, (SocketApiAdapter) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.getSocketApiAdapterProvider(ServiceCImpl.this.singletonCImpl).get());
      return instance;
    }

    /**
     * The utility is fetched through the singleton component's accessor on each injection. Shared
     * preferences come from the same provider the other services use.
     */
    private VideoCallingService injectVideoCallingService2(VideoCallingService instance) {
      VideoCallingService_MembersInjector.injectVideoCallUtility(instance, DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.getVideoCallingUtility(ServiceCImpl.this.singletonCImpl));
      VideoCallingService_MembersInjector.injectSharedPreferencesManager(instance, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
      return instance;
    }
  }

  /**
   * Component for the activity-retained scope. Only four bindings are held in provider fields.
   * Every other repository, data source and API service below is assembled anew by a chain of
   * private methods on each request.
   *
   * Objects built here come from module factory calls made on demand. Only the activity-retained
   * lifecycle is kept in a field; every other private method calls its factories again on each
   * use.
   */

  public static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC
 {
    private final SingletonCImpl singletonCImpl;

    /**
     * One module instance is passed to every MeetingModule factory call below. Replacing it only
     * changes this component, not the singleton.
     */
    private final MeetingModule meetingModule;

    private final PollsModule pollsModule;

    /**
     * Self-reference passed to each SwitchingProvider so the provider can reach back into this
     * component when it is resolved.
     *
     * Self reference handed to child builders and switching providers, so they reach this exact
     * instance rather than a new one.
     */

    private final ActivityRetainedCImpl activityRetainedCImpl = this;
    /**
     * getActivityRetainedLifecycle dereferences this field, but the constructor body never assigns
     * it. It must be set before that call, or the call throws NullPointerException.
     */
    private Provider<dagger.hilt.android.ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private Provider<AnalyticsEventUtility> analyticsEventUtilityProvider;

    private Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider;

    private Provider<CallJoiningEventsTracking> callJoiningEventsTrackingProvider;

    // Accessor constructor; the int argument is ignored.
    public ActivityRetainedCImpl(SingletonCImpl impl, MeetingModule module,
        PollsModule module1, int i) {
      this(impl, module, module1);
    }

    /**
     * Wires the four held providers. Each SwitchingProvider gets its own index, 0 to 3, next to
     * the type it is declared for; keep each index paired with that type when editing. Until this
     * runs, the provider fields are null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MeetingModule meetingModuleParam,
        final PollsModule PollsModuleParam) {
      this.provideActivityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.analyticsEventUtilityProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AnalyticsEventUtility>(singletonCImpl, activityRetainedCImpl, 1));
      this.participantPanelAnalyticsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ParticipantPanelAnalytics>(singletonCImpl, activityRetainedCImpl, 2));
      this.callJoiningEventsTrackingProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CallJoiningEventsTracking>(singletonCImpl, activityRetainedCImpl, 3));
    }

    public static WebinarRepository getWebinarRepository(ActivityRetainedCImpl impl) {
      return impl.webinarRepository();
    }

    public static WhiteboardRepository getWhiteboardRepository(ActivityRetainedCImpl impl) {
      return impl.whiteboardRepository();
    }

    /**
     * Returns the raw provider field unchanged, so callers must cast what get() yields. The result
     * is null if initialize has not run.
     */
    public static Provider getAnalyticsEventUtilityProvider(ActivityRetainedCImpl impl) {
      return impl.analyticsEventUtilityProvider;
    }

    public static Provider getCallJoiningEventsTrackingProvider(ActivityRetainedCImpl impl) {
      return impl.callJoiningEventsTrackingProvider;
    }

    public static Provider getParticipantPanelAnalyticsProvider(ActivityRetainedCImpl impl) {
      return impl.participantPanelAnalyticsProvider;
    }

    public static AppReviewRepository getAppReviewRepository(ActivityRetainedCImpl impl) {
      return impl.appReviewRepository();
    }

    public static AuthRepository getAuthRepository(ActivityRetainedCImpl impl) {
      return impl.authRepository();
    }

    public static BreakoutRoomsRepository getBreakoutRoomsRepository(ActivityRetainedCImpl impl) {
      return impl.breakoutRoomsRepository();
    }

    /**
     * Each call rebuilds the whole chain: repository, data source, then API service. That chain
     * pulls the object from defaultRetrofitProvider anew, so repeated calls give separate graphs.
     */
    public static ConferenceRepository getConferenceRepository(ActivityRetainedCImpl impl) {
      return impl.conferenceRepository();
    }

    public static EmailIdentityRepository getEmailIdentityRepository(ActivityRetainedCImpl impl) {
      return impl.emailIdentityRepository();
    }

    public static FeedbackRepository getFeedbackRepository(ActivityRetainedCImpl impl) {
      return impl.feedbackRepository();
    }

    public static GroupRepository getGroupRepository(ActivityRetainedCImpl impl) {
      return impl.groupRepository();
    }

    public static HostConferenceManager getHostConferenceManager(ActivityRetainedCImpl impl) {
      return impl.hostConferenceManager();
    }

    public static LeaveAllDataSource getLeaveAllDataSource(ActivityRetainedCImpl impl) {
      return impl.leaveAllDataSource();
    }

    public static LiveStreamRepository getLiveStreamRepository(ActivityRetainedCImpl impl) {
      return impl.liveStreamRepository();
    }

    public static LockRoomDataSource getLockRoomDataSource(ActivityRetainedCImpl impl) {
      return impl.lockRoomDataSource();
    }

    public static MeetingHelperUtility getMeetingHelperUtility(ActivityRetainedCImpl impl) {
      return impl.meetingHelperUtility();
    }

    public static ParticipantControlManager getParticipantControlManager(ActivityRetainedCImpl impl) {
      return impl.participantControlManager();
    }

    /**
     * MeetingModule factories take the module instance held by this component. The other modules'
     * factories here are static and take only their inputs.
     */
    private LeaveAllApiService leaveAllApiService() {
      // The provider is untyped at this point, so its result is cast to Retrofit as the factory
      // expects.
      return MeetingModule_ProvideLeaveAllApiFactory.provideLeaveAllApi(meetingModule, (Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    /**
     * Arguments evaluate left to right: context, shared preferences, then a fresh
     * LeaveAllApiService. That API service is built per call and is not shared with the lock-room
     * chain.
     */
    private LeaveAllDataSource leaveAllDataSource() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return MeetingModule_ProvideLeaveAllDataSourceFactory.provideLeaveAllDataSource(meetingModule, applicationContext, (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get(), leaveAllApiService());

    }

    private LockRoomApiService lockRoomApiService() {
      return MeetingModule_ProvideLockRoomApiFactory.provideLockRoomApi(meetingModule, (Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    /**
     * Unlike the leave-all source, this one takes no shared preferences, only the context and its
     * own freshly built API service.
     */
    private LockRoomDataSource lockRoomDataSource() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return MeetingModule_ProvideLockRoomRemoteSourceFactory.provideLockRoomRemoteSource(meetingModule, applicationContext, lockRoomApiService());

    }

    /**
     * Shared preferences are read before the context here, the reverse of most methods below. Both
     * come from the singleton component.
     */
    private MeetingHelperUtility meetingHelperUtility() {
      SharedPreferencesManager manager = (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get();
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return PlanMeetingModule_ProvidePlanMeetingHelperFactory.providePlanMeetingHelper(manager, applicationContext);

    }

    private ConferenceApiService conferenceApiService() {
      return ConferenceModule_ProvideConferenceApiServiceFactory.provideConferenceApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private ConferenceDataSource conferenceDataSource() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return ConferenceModule_ProvideConferenceRemoteDataSourceFactory.provideConferenceRemoteDataSource(applicationContext, conferenceApiService());

    }

    /**
     * Each call builds a new data source and API service for the returned repository. Only shared
     * preferences come from the singleton provider.
     */
    private ConferenceRepository conferenceRepository() {
      return ConferenceModule_ProvideConferenceRepositoryFactory.provideConferenceRepository((SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get(), conferenceDataSource());

    }

    /**
     * Built per call around the socket adapter from the singleton component's provider. The same
     * provider also feeds MyFirebaseMessagingService.
     */
    private HostConferenceManager hostConferenceManager() {
      return ConferenceModule_ProvideDefaultHostConferenceManagerFactory.provideDefaultHostConferenceManager((SocketApiAdapter) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.getSocketApiAdapterProvider(singletonCImpl).get());

    }

    /**
     * Local data sources need no network object. The phone book source takes only the context, and
     * the profile source takes only shared preferences.
     */
    private PhoneBookContactDataSource localPhoneBookContactDataSource() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return PhoneBookContactModule_ProvidePhoneBookContactLocalDataSourceFactory.providePhoneBookContactLocalDataSource(applicationContext);

    }

    private ProfileDataSource localProfileDataSource() {
      return ProfileModule_ProvideProfileLocalDataSourceFactory.provideProfileLocalDataSource((SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());

    }

    private ParticipantApiService participantApiService() {
      return ConferenceModule_ProvideParticipantApiServiceFactory.provideParticipantApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private LiveStreamApiService liveStreamApiService() {
      return LiveStreamModule_ProvideLiveStreamApiServiceFactory.provideLiveStreamApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private LiveStreamDataSource liveStreamDataSource() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return LiveStreamModule_ProvideLiveStreamRemoteDataSourceFactory.provideLiveStreamRemoteDataSource(applicationContext, liveStreamApiService());

    }

    private LiveStreamRepository liveStreamRepository() {
      return LiveStreamModule_ProvideLiveStreamRepositoryFactory.provideLiveStreamRepository(liveStreamDataSource());

    }

    private AppReviewApiService appReviewApiService() {
      return AppReviewModule_ProvideAppReviewApiServiceFactory.provideAppReviewApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    /**
     * Reads the secured preferences provider, not the shared preferences provider used by the
     * other bindings.
     */
    private AppReviewDataSource localAppReviewDataSource() {
      return AppReviewModule_ProvideAppReviewLocalDataSourceFactory.provideAppReviewLocalDataSource((Preferences) SingletonCImpl.getSecuredPreferencesProvider(singletonCImpl).get());

    }

    /**
     * Arguments evaluate left to right: the local source from secured preferences first, then the
     * remote one.
     */
    private AppReviewRepository appReviewRepository() {
      return AppReviewModule_ProvideAppReviewRepositoryFactory.provideAppReviewRepository(localAppReviewDataSource(), remoteAppReviewDataSource());

    }

    private BreakoutRoomsService breakoutRoomsService() {
      return BreakoutRoomsModule_ProvidesBreakoutRoomApiServiceFactory.providesBreakoutRoomApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    /**
     * Only the remote data source is passed, so the repository here has no local source.
     */
    private BreakoutRoomsRepository breakoutRoomsRepository() {
      return BreakoutRoomsModule_ProvidesBreakoutRoomsRepositoryFactory.providesBreakoutRoomsRepository(remoteBreakoutRoomsDataSource());

    }

    private GroupApiService groupApiService() {
      return GroupModule_ProvideGroupApiServiceFactory.provideGroupApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private GroupDataSource groupDataSource() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return GroupModule_ProvideGroupRemoteDataSourceFactory.provideGroupRemoteDataSource(applicationContext, groupApiService());

    }

    private GroupRepository groupRepository() {
      return GroupModule_ProvideGroupRepositoryFactory.provideGroupRepository(groupDataSource());

    }

    private EmailIdentityApiService emailIdentityApiService() {
      return EmailIdentityModule_ProvideEmailIdentityApiServiceFactory.provideEmailIdentityApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private EmailIdentityDataSource emailIdentityDataSource() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return EmailIdentityModule_ProvideEmailIdentityRemoteDataSourceFactory.provideEmailIdentityRemoteDataSource(applicationContext, emailIdentityApiService());

    }

    private EmailIdentityRepository emailIdentityRepository() {
      return EmailIdentityModule_ProvideEmailIdentityRepositoryFactory.provideEmailIdentityRepository(emailIdentityDataSource());

    }

    private AuthApiService authApiService() {
      return AuthenticationModule_ProvideAuthApiServiceFactory.provideAuthApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private AuthDataSource authDataSource() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return AuthenticationModule_ProvideAuthRemoteDataSourceFactory.provideAuthRemoteDataSource(applicationContext, authApiService());

    }

    /**
     * Created directly with new rather than through a module factory. It takes the application
     * context and the singleton diagnostics utility.
     */
    private LoginDiagnostics loginDiagnostics() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      DiagnosticsUtility utility = (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get();
      return new LoginDiagnostics(applicationContext, utility);

    }

    /**
     * Reads the application context here and again inside loginDiagnostics. Both reads go to the
     * same module field.
     */
    private LoginResponseParser loginResponseParser() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return AuthenticationModule_ProvideAuthResponseParserFactory.provideAuthResponseParser(applicationContext, loginDiagnostics());

    }

    /**
     * Builds, in argument order: the remote data source with its API service, the login parser
     * with fresh diagnostics, the sign-up parser, and then shared preferences. Every call yields a
     * new AuthRepository graph.
     */
    private AuthRepository authRepository() {
      return AuthenticationModule_ProvideAuthRepositoryFactory.provideAuthRepository(authDataSource(), loginResponseParser(), signUpResponseParser(), (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());

    }

    private FeedbackApiService feedbackApiService() {
      return FeedbackModule_ProvideFeedbackApiServiceFactory.provideFeedbackApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private FeedbackDataSource feedbackDataSource() {
      Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(applicationContext);
      return FeedbackModule_ProvideFeedbackRemoteDataSourceFactory.provideFeedbackRemoteDataSource(applicationContext, feedbackApiService());

    }

    /**
     * The data source is built before shared preferences are read. Unlike the group and
     * live-stream repositories, this one also takes shared preferences.
     */
    private FeedbackRepository feedbackRepository() {
      return FeedbackModule_ProvideFeedbackRepositoryFactory.provideFeedbackRepository(feedbackDataSource(), (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());

    }

     /*
      * Wiring for the singleton-scoped object graph. Each nested component holds a reference to its
      * parent so it can pull singleton-scoped objects while building its own.
      */
    /**
     * Each call builds a fresh controls repository and participant repository, each with its own
     * remote data source. Holders of two managers do not share them.
     */
    private ParticipantControlManager participantControlManager() {
      // The casts on provider results are checked only at runtime. A provider bound to a different
      // type fails here with ClassCastException, not at compile time.
      return ConferenceModule_ProvideDefaultParticipantControlManagerFactory.provideDefaultParticipantControlManager(participantControlsRepository(),
          participantRepository(), (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
    }

    private ParticipantControlsApiService participantControlsApiService() {
      return ConferenceModule_ProvideParticipantControlApiServiceFactory.provideParticipantControlApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    private ParticipantControlsRepository participantControlsRepository() {
      return ParticipantModule_ProvideParticipantControlRepositoryFactory.provideParticipantControlRepository(remoteParticipantControlsRemoteDataSource());
    }

    private ParticipantRepository participantRepository() {
      return ParticipantModule_ProvideParticipantRepositoryFactory.provideParticipantRepository(remoteParticipantDataSource());
    }

    private PasswordApiService passwordApiService() {
      return PasswordModule_ProvidePasswordApiServiceFactory.providePasswordApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    /**
     * Context and api service are passed in the factory's parameter order. The same pattern
     * repeats in every remote data source method below.
     */
    private PasswordDataSource passwordDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      // Called on the context before the factory receives it. Keep this call ahead of the factory
      // call in every copy of the pattern.
      Preconditions.checkNotNullFromProvides(context);
      return PasswordModule_ProvidePasswordRemoteDataSourceFactory.providePasswordRemoteDataSource(context,
          passwordApiService());
    }

    private PasswordRepository passwordRepository() {
      return PasswordModule_ProvidePasswordRepositoryFactory.providePasswordRepository(passwordDataSource());
    }

    /**
     * Arguments follow the factory's order: shared preferences, then the local source, then the
     * remote source. If the two sources share a type, swapping them would still compile.
     */
    private PhoneBookContactRepository phoneBookContactRepository() {
      return PhoneBookContactModule_ProvidePhoneBookContactRepositoryFactory.providePhoneBookContactRepository((SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl)
          .get(), localPhoneBookContactDataSource(), remotePhoneBookContactDataSource());
    }

    private PlanMeetingApiService planMeetingApiService() {
      return PlanMeetingModule_ProvidePlanMeetingApiServiceFactory.providePlanMeetingApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    private PlanMeetingDataSource planMeetingDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return PlanMeetingModule_ProvidePlanMeetingRemoteDataSourceFactory.providePlanMeetingRemoteDataSource(context,
          planMeetingApiService());
    }

    private PlanMeetingRepository planMeetingRepository() {
      return PlanMeetingModule_ProvidePlanMeetingRepositoryFactory.providePlanMeetingRepository(planMeetingDataSource());
    }

    private PollsApiService pollsApiService() {
      return PollsModule_ProvidePollsApiServiceFactory.providePollsApiService(pollsModule,
          (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
    }

    private PollsDataSource pollsDataSource() {
      // The field is copied to a local so the same module instance reaches the data source
      // factory. pollsApiService and pollsRepository read the same field, so all three use one
      // module.
      PollsModule pollsModule = this.pollsModule;
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return PollsModule_ProvidePollsRemoteDataSourceFactory.providePollsRemoteDataSource(pollsModule, context,
          pollsApiService());
    }

    private PollsRepository pollsRepository() {
      return PollsModule_ProvidePollsRepositoryFactory.providePollsRepository(pollsModule, pollsDataSource());
    }

    private ProfileApiService profileApiService() {
      return ProfileModule_ProvideProfileApiServiceFactory.provideProfileApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    /**
     * Local source first, remote second, matching the factory's parameter order.
     */
    private ProfileRepository profileRepository() {
      return ProfileModule_ProvideProfileRepositoryFactory.provideProfileRepository(localProfileDataSource(),
          remoteProfileDataSource());
    }

    /**
     * Static so code holding an impl can reach the private builder. Every call returns a newly
     * built chain, never a cached one.
     */
    public static ParticipantRepository getParticipantRepository(ActivityRetainedCImpl impl) {
      return impl.participantRepository();
    }

    public static PasswordRepository getPasswordRepository(ActivityRetainedCImpl impl) {
      return impl.passwordRepository();
    }

    private AppReviewDataSource remoteAppReviewDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return AppReviewModule_ProvideAppReviewRemoteDataSourceFactory.provideAppReviewRemoteDataSource(context,
          appReviewApiService());
    }

    private BreakoutRoomsDataSource remoteBreakoutRoomsDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return BreakoutRoomsModule_ProvidesBreakoutRoomsRemoteDataSourceFactory.providesBreakoutRoomsRemoteDataSource(context,
          breakoutRoomsService());
    }

    private ParticipantControlsRemoteDataSource remoteParticipantControlsRemoteDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return ParticipantModule_ProvideControlRemoteParticipantDataSourceFactory.provideControlRemoteParticipantDataSource(context,
          participantControlsApiService());
    }

    private ParticipantDataSource remoteParticipantDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return ParticipantModule_ProvideRemoteParticipantDataSourceFactory.provideRemoteParticipantDataSource(context,
          participantApiService());
    }

    private PhoneBookContactDataSource remotePhoneBookContactDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      // The contacts api service comes from the singleton, not from this component. All other data
      // sources here build their api service locally.
      return PhoneBookContactModule_ProvidePhoneBookContactRemoteDataSourceFactory.providePhoneBookContactRemoteDataSource(context,
          SingletonCImpl.getContactsApiService(singletonCImpl));
    }

    private ProfileDataSource remoteProfileDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return ProfileModule_ProvideProfileRemoteDataSourceFactory.provideProfileRemoteDataSource(context,
          profileApiService());
    }

    private RoomDetailsApiService roomDetailsApiService() {
      return RoomDetailsModule_ProvideRoomDetailsApiServiceFactory.provideRoomDetailsApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    private RoomDetailsDataSource roomDetailsDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return RoomDetailsModule_ProvideRoomDetailsRemoteDataSourceFactory.provideRoomDetailsRemoteDataSource(context,
          roomDetailsApiService());
    }

    private RoomDetailsRepository roomDetailsRepository() {
      return RoomDetailsModule_ProvideRoomDetailsRepositoryFactory.provideRoomDetailsRepository(roomDetailsDataSource());
    }

    public static PhoneBookContactRepository getPhoneBookContactRepository(ActivityRetainedCImpl impl) {
      return impl.phoneBookContactRepository();
    }

    private ShareLinkApiService shareLinkApiService() {
      return MeetingModule_ProvideShareLinkApiFactory.provideShareLinkApi(meetingModule,
          (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
    }

    private ShareLinkDataSource shareLinkDataSource() {
      // Same copy-to-local pattern as pollsDataSource. shareLinkApiService also reads
      // this.meetingModule, so both factory calls see one instance.
      org.galsavik.meet.conference.di.MeetingModule meetingModule = this.meetingModule;
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return MeetingModule_ProvideShareLinkRemoteSourceFactory.provideShareLinkRemoteSource(meetingModule, context,
          shareLinkApiService());
    }

    /**
     * Takes DiagnosticsUtility from the singleton provider. It is the only builder here that needs
     * diagnostics instead of an api service.
     */
    private SignUpResponseParser signUpResponseParser() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return AuthenticationModule_ProvideSignUpResponseParserFactory.provideSignUpResponseParser(context,
          (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());
    }

    public static PlanMeetingRepository getPlanMeetingRepository(ActivityRetainedCImpl impl) {
      return impl.planMeetingRepository();
    }

    public static PollsRepository getPollsRepository(ActivityRetainedCImpl impl) {
      return impl.pollsRepository();
    }

    public static ProfileRepository getProfileRepository(ActivityRetainedCImpl impl) {
      return impl.profileRepository();
    }

    private VCApiService vCApiService() {
      return VCEndModule_ProvideVCEndApiServiceFactory.provideVCEndApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    private VCDataSource vCDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return VCEndModule_ProvideVCEndRemoteDataSourceFactory.provideVCEndRemoteDataSource(context, vCApiService());
    }

    private VCRepository vCRepository() {
      return VCEndModule_ProvideVCEndRepositoryFactory.provideVCEndRepository(vCDataSource());
    }

    private VcRoomApiService vcRoomApiService() {
      return VcRoomModule_ProvideVcRoomApiServiceFactory.provideVcRoomApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    private VcRoomDataSource vcRoomDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return VcRoomModule_ProvideVcRemoteDataSourceFactory.provideVcRemoteDataSource(context, vcRoomApiService());
    }

    private VcRoomRepository vcRoomRepository() {
      return VcRoomModule_ProvideVcRoomRepositoryFactory.provideVcRoomRepository(vcRoomDataSource());
    }

    public static RoomDetailsRepository getRoomDetailsRepository(ActivityRetainedCImpl impl) {
      return impl.roomDetailsRepository();
    }

    private WebinarApiService webinarApiService() {
      return WebinarModule_ProvideWebinarApiServiceFactory.provideWebinarApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    private WebinarDataSource webinarDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return WebinarModule_ProvideWebinarRemoteDataSourceFactory.provideWebinarRemoteDataSource(context,
          webinarApiService());
    }

    private WebinarRepository webinarRepository() {
      return WebinarModule_ProvideWebinarRepositoryFactory.provideWebinarRepository(webinarDataSource());
    }

    private WhiteboardApiService whiteboardApiService() {
      return WhiteboardModule_ProvideWhiteboardApiServiceFactory.provideWhiteboardApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    private WhiteboardDataSource whiteboardDataSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return WhiteboardModule_ProvideWhiteboardRemoteDataSourceFactory.provideWhiteboardRemoteDataSource(context,
          whiteboardApiService());
    }

    private WhiteboardRepository whiteboardRepository() {
      return WhiteboardModule_ProvideWhiteboardRepositoryFactory.provideWhiteboardRepository(whiteboardDataSource());
    }

    public static ShareLinkDataSource getShareLinkDataSource(ActivityRetainedCImpl impl) {
      return impl.shareLinkDataSource();
    }

    public static VCRepository getVCRepository(ActivityRetainedCImpl impl) {
      return impl.vCRepository();
    }

    public static VcRoomRepository getVcRoomRepository(ActivityRetainedCImpl impl) {
      return impl.vcRoomRepository();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // The new builder receives both this component and its singleton so activity-level objects
      // can reach either scope.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Every call goes to the provider; whether it returns one shared instance depends on how the
      // field was filled.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only the parent and the two modules it receives are stored; everything else is produced on
     * demand by the methods above.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        org.galsavik.meet.conference.di.MeetingModule meetingModule, PollsModule pollsModule) {
      this.singletonCImpl = singletonCImpl;
      this.meetingModule = meetingModule;
      this.pollsModule = pollsModule;
      // The three fields are assigned before initialize runs, so any provision method reached from
      // it sees them already set.
      initialize(meetingModule, pollsModule);
    }

    /**
     * One class serves several bindings, and id picks which object get() builds. The id must match
     * T, because the cast below is unchecked.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Valid ids are 0 to 3; any other value reaches the default branch.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch constructs a new object on every get() call. No result is stored, so callers
        // wanting one instance must hold on to it themselves.
        switch (id) {
          case 0:
          // Takes no dependencies, so it needs neither component reference.
          return (T) new RetainedLifecycleImpl();

          case 1:
          // Cases 1 to 3 each take DiagnosticsUtility from the singleton provider, the only
          // dependency they have.
          return (T) new AnalyticsEventUtility((DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get());

          case 2:
          return (T) new ParticipantPanelAnalytics((DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl)
              .get());

          case 3:
          return (T) new CallJoiningEventsTracking((DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl)
              .get());

          // An id outside 0 to 3 means the provider was created with a value no branch handles.
          // The id is carried in the error to show which one.
          default: throw new AssertionError(id);
        }
      }
    }

    // Static accessors: the nested classes reach this component's members through them.
    public static ParticipantRepository participantRepositoryFrom(ActivityRetainedCImpl impl) {
      return impl.participantRepository();
    }

    public static PasswordRepository passwordRepositoryFrom(ActivityRetainedCImpl impl) {
      return impl.passwordRepository();
    }

    public static PhoneBookContactRepository phoneBookContactRepositoryFrom(ActivityRetainedCImpl impl) {
      return impl.phoneBookContactRepository();
    }

    public static PlanMeetingRepository planMeetingRepositoryFrom(ActivityRetainedCImpl impl) {
      return impl.planMeetingRepository();
    }

    public static PollsRepository pollsRepositoryFrom(ActivityRetainedCImpl impl) {
      return impl.pollsRepository();
    }

    public static ProfileRepository profileRepositoryFrom(ActivityRetainedCImpl impl) {
      return impl.profileRepository();
    }

    public static Provider<AnalyticsEventUtility> analyticsEventUtilityProvider(ActivityRetainedCImpl impl) {
      return impl.analyticsEventUtilityProvider;
    }

    public static Provider<AnalyticsEventUtility> getAnalyticsEventUtility(ActivityRetainedCImpl impl) {
      return impl.analyticsEventUtilityProvider;
    }

    public static Provider<CallJoiningEventsTracking> callJoiningEventsTrackingProvider(ActivityRetainedCImpl impl) {
      return impl.callJoiningEventsTrackingProvider;
    }

    public static Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider(ActivityRetainedCImpl impl) {
      return impl.participantPanelAnalyticsProvider;
    }

    public static RoomDetailsRepository roomDetailsRepositoryFrom(ActivityRetainedCImpl impl) {
      return impl.roomDetailsRepository();
    }

    public static ShareLinkDataSource shareLinkDataSourceFrom(ActivityRetainedCImpl impl) {
      return impl.shareLinkDataSource();
    }

    public static VCRepository vcRepositoryFrom(ActivityRetainedCImpl impl) {
      return impl.vCRepository();
    }

    public static VcRoomRepository vcRoomRepositoryFrom(ActivityRetainedCImpl impl) {
      return impl.vcRoomRepository();
    }
  }

  /**
   * Holds one provider per view model type that this component can create.
   *
   * Holds one provider per view model type this scope can build, plus references to the singleton
   * and activity-retained components. View models draw their shared dependencies from those parent
   * components.
   *
   * One instance is built per view model request, from the SavedStateHandle and ViewModelLifecycle
   * passed to its constructor. It keeps references to the singleton and activity-retained
   * components above it.
   *
   * A view-model component sits under one activity-retained component, which sits under the
   * singleton component, so each view model can take dependencies from any of the three levels.
   */

  public static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    private Provider<AppConfigViewModel> appConfigViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<BreakoutRoomsViewModel> breakoutRoomsViewModelProvider;

    /**
     * Two view models share the simple name ChatViewModel. This field holds the one imported at
     * the top, in the chat viewmodel package.
     */
    private Provider<ChatViewModel> chatViewModelProvider;

    /**
     * This is the conference view model of the same simple name, written fully qualified to avoid
     * the clash. The suffix 2 only tells the fields apart.
     *
     * This ChatViewModel lives in a different package from the one imported above. The suffix 2
     * keeps the two fields apart, so check the type, not the name, before rewiring either.
     *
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
     * This is the second WebinarAttendeeViewModel, from webinar.viewmodel rather than
     * webinar.ui.screen. Only the field suffix and fully qualified type separate the two.
     *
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
     * This is the same object as this, stored as a field so every SwitchingProvider can be handed
     * the component that owns it.
     *
     * Self reference kept next to the parent references so all three can be handed on together,
     * for example to the SwitchingProvider constructor.
     *
     * Self reference so the static helpers on ViewModelCImpl, such as
     * provideDefaultSharedPreferencesManager and injectVCViewModelWith, can be called with this
     * component as an argument.
     */

    private final ViewModelCImpl viewModelCImpl = this;
    /**
     * This is the outermost parent. Anything obtained through it outlives this view model
     * component.
     *
     * Source of application-wide dependencies such as SharedPreferencesManager,
     * DiagnosticsUtility, the contacts and search repositories and the application context.
     */

    private final SingletonCImpl singletonCImpl;
    /**
     * This parent sits between the singleton and this component. Analytics for VCViewModel is
     * drawn from here.
     *
     * Source of repositories scoped to the retained activity, such as the auth, webinar,
     * plan-meeting and profile repositories.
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

     /*
      * Dependency container holding the view-model-level component. It keeps one provider field per
      * view model, and the same 54 appear as keys in getHiltViewModelMap.
      */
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
      // or removing a view model means changing this value together with them.
      ImmutableMap.Builder<String, Provider<ViewModel>> mapBuilder = ImmutableMap.builderWithExpectedSize(54);
      // Each key must be the view model's fully qualified class name, since the map is looked up
      // by that string. Moving or renaming a class therefore needs the key updated too. Entries
      // are kept sorted by simple class name.
      mapBuilder.put("org.galsavik.meet.appconfig.AppConfigViewModel", (Provider) appConfigViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.AuthViewModel", (Provider) authViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel", (Provider) authenticationViewModelProvider);
      mapBuilder.put("org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel", (Provider) breakoutRoomsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.chat.viewmodel.ChatViewModel", (Provider) chatViewModelProvider);
      // Same simple name as the entry above but a different package. Only the package part keeps
      // the two keys distinct.
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.ChatViewModel", (Provider) chatViewModelProvider2);
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel", (Provider) conferenceViewModelProvider);
      mapBuilder.put("org.galsavik.meet.contacts.ui.viewmodel.ContactsViewModel", (Provider) contactsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.viewmodels.CoreSdkViewModel", (Provider) coreSdkViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.EmailIdentityViewModel", (Provider) emailIdentityViewModelProvider);
      mapBuilder.put("org.galsavik.meet.favourites.FavouritesViewModel", (Provider) favouritesViewModelProvider);
      mapBuilder.put("org.galsavik.meet.feedback.FeedbackViewModel", (Provider) feedbackViewModelProvider);
      mapBuilder.put("org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel", (Provider) groupEditInfoViewModelProvider);
      mapBuilder.put("org.galsavik.meet.group.GroupViewModel", (Provider) groupViewModelProvider);
      mapBuilder.put("org.galsavik.meet.home.viewmodel.HomeViewModel", (Provider) homeViewModelProvider);
      mapBuilder.put("org.galsavik.meet.participants.HostControlViewModel", (Provider) hostControlViewModelProvider);
      mapBuilder.put("org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel", (Provider) introductionScreenViewModelProvider);
      mapBuilder.put("org.galsavik.meet.participants.InviteParticipantViewModel", (Provider) inviteParticipantViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel", (Provider) joinMeetingViewModelProvider);
      mapBuilder.put("org.galsavik.meet.settings.viewModel.LiveStreamViewModel", (Provider) liveStreamViewModelProvider);
      mapBuilder.put("org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel", (Provider) meetingInfoViewModelProvider);
      mapBuilder.put("org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel",
          (Provider) meetingInviteParticipantViewModelProvider);
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.MeetingViewModel", (Provider) meetingViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel", (Provider) meetingsScreenViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.viewmodels.MeetingsViewModel", (Provider) meetingsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.meeting.compose.viewmodel.MonthYearViewModel", (Provider) monthYearViewModelProvider);
      mapBuilder.put("org.galsavik.meet.notifications.viewmodels.NotificationsViewModel", (Provider) notificationsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel", (Provider) participantsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.PasswordViewModel", (Provider) passwordViewModelProvider);
      mapBuilder.put("org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel",
          (Provider) personalMeetingIdSettingsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel", (Provider) phoneBookContactViewModelProvider);
      mapBuilder.put("org.galsavik.meet.planmeeting.viewModel.PlanMeetingSettingsViewModel",
          (Provider) planMeetingSettingsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel", (Provider) planMeetingViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.PollsViewModel", (Provider) pollsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogViewModel",
          (Provider) preLoginSettingDialogViewModelProvider);
      mapBuilder.put("org.galsavik.meet.profile.viewmodel.ProfileViewModel", (Provider) profileViewModelProvider);
      mapBuilder.put("org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel", (Provider) recentCallHistoryViewModelProvider);
      mapBuilder.put("org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel", (Provider) repeatMeetingViewModelProvider);
      mapBuilder.put("org.galsavik.meet.rating.ReviewViewModel", (Provider) reviewViewModelProvider);
      mapBuilder.put("org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel", (Provider) roomDetailsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.search.viewmodel.SearchViewModel", (Provider) searchViewModelProvider);
      mapBuilder.put("org.galsavik.meet.settings.viewModel.SettingsViewModel", (Provider) settingsViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel", (Provider) streamGuestViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.UpcomingWebinarViewModel", (Provider) upcomingWebinarViewModelProvider);
      mapBuilder.put("org.galsavik.meet.conference.view.viewmodel.VCViewModel", (Provider) vCViewModelProvider);
      mapBuilder.put("org.galsavik.meet.vcroom.VcRoomViewModel", (Provider) vcRoomViewModelProvider);
      mapBuilder.put("org.galsavik.meet.participants.WaitingParticipantViewModel", (Provider) waitingParticipantViewModelProvider);
      // This key and the next share the simple name WebinarAttendeeViewModel. The one in
      // webinar.ui.screen maps to the unsuffixed provider, and the one in webinar.viewmodel maps
      // to provider2.
      mapBuilder.put("org.galsavik.meet.webinar.ui.screen.WebinarAttendeeViewModel", (Provider) webinarAttendeeViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarAttendeeViewModel", (Provider) webinarAttendeeViewModelProvider2);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel", (Provider) webinarChatQnAViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarChatViewModel", (Provider) webinarChatViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarQnAViewModel", (Provider) webinarQnAViewModelProvider);
      mapBuilder.put("org.galsavik.meet.webinar.viewmodel.WebinarViewModel", (Provider) webinarViewModelProvider);
      mapBuilder.put("org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel", (Provider) whiteBoardViewModelProvider);
      // A new map is built on every call. The providers themselves are shared, so the map holds no
      // view model instances, only the means to create them.
      return mapBuilder.build();
    }

    /**
     * One provider class shared by many bindings. The id chooses which binding an instance stands
     * for, so each id must be unique within this component.
     */
    // Builds the view model registered under each id from its injected dependencies.
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * All three component levels are held because different cases draw from each of them.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Stored together with the singleton and activity-retained references, so a binding chosen
       * by id can draw on dependencies from any of the three levels.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. An instance always stands for the same binding.
       *
       * Selects the view model that get() builds; valid values are 0 to 53, and anything else
       * fails with AssertionError in the default case.
       */

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

       /*
        * Holds the view-model-level component of the Hilt dependency graph for this application; nested
        * types reach the singleton and activity-retained levels through the references kept below.
        */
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            dagger.internal.Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            dagger.internal.Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            dagger.internal.Preconditions.checkNotNull(context);
            return (T) new NotificationsViewModel(context, SingletonCImpl.getWhatsAppNotification(singletonCImpl), SingletonCImpl.getEmailNotification(singletonCImpl), SingletonCImpl.getSmsNotification(singletonCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get());
          }

          case 27: // org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
          {
            ParticipantRepository participantRepository = ActivityRetainedCImpl.participantRepositoryFrom(activityRetainedCImpl);
            SharedPreferencesManager sharedPreferencesManager = (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            dagger.internal.Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            dagger.internal.Preconditions.checkNotNull(context);
            return (T) new PreLoginSettingDialogViewModel(sharedPreferencesManager, context);
          }

          case 35: // org.galsavik.meet.profile.viewmodel.ProfileViewModel
          return (T) new ProfileViewModel(ActivityRetainedCImpl.profileRepositoryFrom(activityRetainedCImpl), (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get(), (UserPropertyUpdater) SingletonCImpl.getUserPropertyProvider(singletonCImpl).get());

          case 36: // org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
          {
            ContactsRepository contactsRepository = (ContactsRepository) SingletonCImpl.getContactsRepositoryProvider(singletonCImpl).get();
            SharedPreferencesManager sharedPreferencesManager = (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get();
            ContactsWrapper contactsWrapper = (ContactsWrapper) SingletonCImpl.contactsWrapperProvider(singletonCImpl).get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            dagger.internal.Preconditions.checkNotNull(context);
            return (T) new RecentCallHistoryViewModel(contactsRepository, sharedPreferencesManager, contactsWrapper, context);
          }

          case 37: // org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel
          return (T) new RepeatMeetingViewModel();

          case 38: // org.galsavik.meet.rating.ReviewViewModel
          return (T) new ReviewViewModel(ActivityRetainedCImpl.getAppReviewRepository(activityRetainedCImpl));

          case 39: // org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
          {
            RoomDetailsRepository roomDetailsRepository = ActivityRetainedCImpl.roomDetailsRepositoryFrom(activityRetainedCImpl);
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            dagger.internal.Preconditions.checkNotNull(context);
            return (T) new RoomDetailsViewModel(roomDetailsRepository, context);
          }

          case 40: // org.galsavik.meet.search.viewmodel.SearchViewModel
          {
            SearchRepository searchRepository = (SearchRepository) SingletonCImpl.getSearchRepositoryProvider(singletonCImpl).get();
            SharedPreferencesManager sharedPreferencesManager = (SharedPreferencesManager) SingletonCImpl.getSharePreferenceProvider(singletonCImpl).get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            dagger.internal.Preconditions.checkNotNull(context);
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

   /*
    * Holds the activity-level component below; the singleton and activity-retained components it
    * reaches are referenced only through its fields.
    */
  /**
   * Component for one Activity. It draws app-wide objects from singletonCImpl, objects that
   * outlive a configuration change from activityRetainedCImpl, and keeps its own providers for
   * activity-level bindings. Every provider field below stays null until initialize has run.
   */
  // Per-activity component: it holds references to the singleton and retained-activity components,
  // so singleton-scoped values are reached through SingletonCImpl while the Provider fields here
  // belong to this one activity instance.
  /** Implementation of the activity component.
   *
     * Activity-level component. Bindings built here can use the host activity as well as
     * application-wide bindings from singletonCImpl.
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

    private Provider<ReviewManager> providePlayStoreInstanceProvider;

    private Provider<PlayStoreReviewManager> providePlayStoreManagerProvider;

    private Provider<ScreenShareManager> provideScreenShareManagerProvider;

    private Provider<RecentChatsHelper> recentChatsHelperProvider;

    /**
     * Passed to every SwitchingProvider in initialize, so each one can reach this component's
     * private providers and helpers.
     *
     * Self-reference handed to child builders so fragment components link back to this exact
     * activity component.
     *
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
      this.jioCloudLoginProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<JioCloudLogin>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.provideAgoraEventHandlerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AgoraEventHandler>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.provideAgoraRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AgoraRepository>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      // Providers 1, 4 and 5 are stored as plain SwitchingProvider objects, while every other
      // provider here goes through DoubleCheck.provider. Keep that split when moving or adding a binding.
      this.provideConferenceSdkProvider = new SwitchingProvider<ConferenceSdkManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1);
      this.provideCoreConferenceSdkProvider = new SwitchingProvider<ConferenceSdkManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4);
      this.provideScreenShareManagerProvider = new SwitchingProvider<ScreenShareManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5);
      this.provideCoreScreenShareManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ScreenShareManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
      this.provideCoreScreenShareEventManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CoreSdkEventManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
      this.invitationIntentBuilderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InvitationIntentBuilder>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
      this.invitationTemplateBuilderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InvitationTemplateBuilder>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9));
      this.jioInvitationTemplateBuilderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<JioInvitationTemplateBuilder>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10));
      this.appUpdateCheckProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppUpdateCheck>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
      // Provider 13 is assigned before provider 12, so the numbers need not follow the order of
      // assignment.
      this.providePlayStoreInstanceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ReviewManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 13));
      this.providePlayStoreManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PlayStoreReviewManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 12));
      this.jioSnackBarProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<JioSnackBar>(singletonCImpl, activityRetainedCImpl, activityCImpl, 14));
      this.recentChatsHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RecentChatsHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15));
      this.featureDiscoverabilityPopupHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FeatureDiscoverabilityPopupHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 16));
      this.meetingsInfoDialogHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MeetingsInfoDialogHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 17));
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
      IntroductionActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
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
      BaseAuthenticationActivity_MembersInjector.injectCleverTapAPI(instance, (CleverTapAPI) SingletonCImpl.getCleverTapInstanceProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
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
      DashboardActivity_MembersInjector.injectCleverTapAPI(instance, (CleverTapAPI) SingletonCImpl.getCleverTapInstanceProvider(singletonCImpl).get());
      DashboardActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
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
      // These five members receive DoubleCheck.lazy applied to the provider itself rather than a value from
      // get(). Both Agora and core variants of the SDK manager and of the screen-share manager are
      // handed over.
      JioConferenceActivity_MembersInjector.injectAgoraSdkManager(instance, DoubleCheck.lazy(provideConferenceSdkProvider));
      JioConferenceActivity_MembersInjector.injectCoreSdkManager(instance, DoubleCheck.lazy(provideCoreConferenceSdkProvider));
      JioConferenceActivity_MembersInjector.injectAgoraScreenShareManager(instance, DoubleCheck.lazy(provideScreenShareManagerProvider));
      JioConferenceActivity_MembersInjector.injectCoreScreenShareManager(instance, DoubleCheck.lazy(provideCoreScreenShareManagerProvider));
      JioConferenceActivity_MembersInjector.injectCoreEventSdkManager(instance, DoubleCheck.lazy(provideCoreScreenShareEventManagerProvider));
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
      JioConferenceActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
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

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is created on every call, just like
      // getViewModelComponentBuilder(), so no builder is ever reused across requests.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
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
      WebinarVideoActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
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
      BaseAuthenticationActivity_MembersInjector.injectCleverTapAPI(instance, (CleverTapAPI) SingletonCImpl.getCleverTapApiProvider(singletonCImpl).get());
      BaseAuthenticationActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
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
      VideoCallingActivity_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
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
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
      return AgoraModule_ProvideRtcEngineFactory.provideRtcEngine(context, provideAgoraEventHandlerProvider.get(),
          (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());
    }

    private RtmClient rtmClient() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      Preconditions.checkNotNullFromProvides(context);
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

        /*
         * Holds the per-scope component classes. ActivityCImpl below keeps references upward to the
         * singleton and activity-retained components it was built from.
         */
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
            return (Set) ImmutableSet.copyOf(keys);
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
         *
         * Hands out activity-scoped bindings through one class keyed by an int id, instead of one
         * Provider class per binding.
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
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl));
                        Preconditions.checkNotNull(context);
                        // The cast to T is unchecked and T is erased at run time, so a provider
                        // whose id and declared type disagree returns silently and fails later
                        // with a ClassCastException where the caller uses the value.
                        return (T) new JioCloudLogin(context, (SharedPreferencesManager) SingletonCImpl.sharedPreferencesManagerProvider(singletonCImpl).get());
                    }

                    case 1: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl));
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
                    return (T) AgoraModule_ProvideAgoraRepositoryFactory.provideAgoraRepository((Preferences) SingletonCImpl.securedPreferencesProvider(singletonCImpl).get());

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
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl));
                        Preconditions.checkNotNull(context);
                        // This needs the application context, the review manager from this
                        // activity's provider, and the activity as an AppCompatActivity, so it
                        // only works in an activity of that type.
                        return (T) PlayStoreRatingModule_ProvidePlayStoreManagerFactory.providePlayStoreManager(context, (ReviewManager) ActivityCImpl.getProvidePlayStoreInstanceProvider(activityCImpl).get(), ActivityCImpl.appCompatActivity(activityCImpl));
                    }

                    case 13: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl));
                        Preconditions.checkNotNull(context);
                        // This is built from the application context alone, so it does not hold a
                        // reference to the activity.
                        return (T) PlayStoreRatingModule_ProvidePlayStoreInstanceFactory.providePlayStoreInstance(context);
                    }

                    case 14: // org.galsavik.meet.common.util.JioSnackBar
                    return (T) new JioSnackBar(ActivityCImpl.hostActivity(activityCImpl));

                    case 15: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl));
                        Preconditions.checkNotNull(context);
                        return (T) new RecentChatsHelper(context);
                    }

                    case 16: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl));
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

    // Static accessors: the nested classes reach this component's members through them.
    public static Activity hostActivity(ActivityCImpl impl) {
      return impl.activity;
    }

    public static AppCompatActivity appCompatActivity(ActivityCImpl impl) {
      return impl.appCompatActivity();
    }

    public static ConferenceNavigator conferenceNavigator(ActivityCImpl impl) {
      return impl.conferenceNavigator();
    }

    public static InvitationChooserDialog invitationChooserDialog(ActivityCImpl impl) {
      return impl.invitationChooserDialog();
    }

    public static MessageService messageService(ActivityCImpl impl) {
      return impl.agoraMessageService();
    }

    public static Provider<AgoraEventHandler> agoraEventHandlerProvider(ActivityCImpl impl) {
      return impl.provideAgoraEventHandlerProvider;
    }

    public static Provider<AgoraRepository> agoraRepositoryProvider(ActivityCImpl impl) {
      return impl.provideAgoraRepositoryProvider;
    }

    public static Provider<AppUpdateCheck> appUpdateCheckProvider(ActivityCImpl impl) {
      return impl.appUpdateCheckProvider;
    }

    public static Provider<ConferenceSdkManager> getConferenceSdkProvider(ActivityCImpl impl) {
      return impl.provideConferenceSdkProvider;
    }

    public static Provider<FeatureDiscoverabilityPopupHelper> featureDiscoverabilityPopupHelperProvider(ActivityCImpl impl) {
      return impl.featureDiscoverabilityPopupHelperProvider;
    }

    public static Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider(ActivityCImpl impl) {
      return impl.invitationTemplateBuilderProvider;
    }

    public static Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider(ActivityCImpl impl) {
      return impl.jioInvitationTemplateBuilderProvider;
    }

    public static Provider<JioSnackBar> getJioSnackBar(ActivityCImpl impl) {
      return impl.jioSnackBarProvider;
    }

    public static Provider<JioSnackBar> jioSnackBarProvider(ActivityCImpl impl) {
      return impl.jioSnackBarProvider;
    }

    public static Provider<RecentChatsHelper> recentChatsHelperProvider(ActivityCImpl impl) {
      return impl.recentChatsHelperProvider;
    }

    public static RtcEngine rtcEngine(ActivityCImpl impl) {
      return impl.rtcEngine();
    }
  }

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
     * Fragment-level component. Each inject method fills the fields of an already created fragment
     * and returns the same instance, so a call can be chained or its result returned.
     *
     * Injects fragment fields from three wider scopes: singleton, activity-retained and activity.
     * Each inject method takes the fragment, sets its fields and returns the same instance, so
     * callers can use the result in place of the argument.
     *
     * Fragment-level component. Each dependency comes from the parent whose lifetime fits it:
     * singletonCImpl for application-wide objects, activityRetainedCImpl for objects that survive a
     * configuration change of the activity, and activityCImpl for objects tied to the current
     * activity instance.
     *
     * One instance serves the fragments of a single activity. It only reads from the singleton,
     * activity-retained and activity components, and owns no cached bindings of its own.
     *
     * Injects members into the fragments it is asked for. The fragment itself is never stored.
     */

    public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    /**
     * The three references to the enclosing components are the only route to their providers; each
     * inject method reads through one or more of them.
     *
     * The parent components are final, so every injection made through this object draws from the
     * same singleton, retained and activity graphs.
     *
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
     * Handed to child builders as their fragment parent. A view component built from here
     * therefore sees this same instance.
     */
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
            ContactInviteDialogFragment_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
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
            ChatContactInfoDialogFragment_MembersInjector.injectWebSocketManager(instance, (WebSocketManager) SingletonCImpl.getWebSocketClientManagerProvider(singletonCImpl).get());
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
      SessionsListDialogFragment_MembersInjector.injectAgoraSdkManager(instance, DoubleCheck.lazy(ActivityCImpl.getConferenceSdkProvider(activityCImpl)));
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
      StartMeetingDialogFragment_MembersInjector.injectAgoraSdkManager(instance, DoubleCheck.lazy(ActivityCImpl.getConferenceSdkProvider(activityCImpl)));
      StartMeetingDialogFragment_MembersInjector.injectCoreSdkManager(instance, DoubleCheck.lazy(ActivityCImpl.getProvideCoreConferenceSdkProvider(activityCImpl)));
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

     /*
      * Container for the fragment-level component. Every dependency a fragment receives is read from
      * one of the enclosing components kept in FragmentCImpl, so the lifetime of each injected object
      * follows the component it comes from, not the fragment.
      */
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
      // The conference SDK provider is not resolved with get() here. It is handed to DoubleCheck.lazy, and
      // whatever that returns becomes the field value, so no SDK instance is fetched by this line
      // itself.
      WaitingRoomFragment_MembersInjector.injectAgoraSdkManager(instance, DoubleCheck.lazy(ActivityCImpl.getConferenceSdkProvider(activityCImpl)));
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
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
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

    /**
     * fragmentParam is accepted but not kept, so nothing here can reach the fragment after
     * construction.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

    }

    /**
     * Only the eight inject methods from here down to injectWhatsNewFeatureTabDialogFragment
     * forward to a second method. The rest have empty bodies.
     */
    @Override
    public void injectVideoPreviewDialogFragment(VideoPreviewDialogFragment fragment) {
      injectVideoPreviewDialogFragment2(fragment);
    }

    @Override
    public void injectVirtualBackgroundSelectorFragment(VirtualBackgroundSelectorFragment fragment) {
      injectVirtualBackgroundSelectorFragment2(fragment);
    }

    @Override
    public void injectWaitingRoomFragment(WaitingRoomFragment fragment) {
      injectWaitingRoomFragment2(fragment);
    }

    @Override
    public void injectWebinarChatFragment(WebinarChatFragment fragment) {
      injectWebinarChatFragment2(fragment);
    }

    @Override
    public void injectWebinarChatQnAFragment(WebinarChatQnAFragment fragment) {
      injectWebinarChatQnAFragment2(fragment);
    }

    @Override
    public void injectWebinarGuestNameDialog(WebinarGuestNameDialog dialog) {
      injectWebinarGuestNameDialog2(dialog);
    }

    @Override
    public void injectWhatsNewFeatureDialogFragment(WhatsNewFeatureDialogFragment fragment) {
      injectWhatsNewFeatureDialogFragment2(fragment);
    }

    @Override
    public void injectWhatsNewFeatureTabDialogFragment(WhatsNewFeatureTabDialogFragment fragment) {
      injectWhatsNewFeatureTabDialogFragment2(fragment);
    }

    /**
     * From here on the bodies are empty, so these fragments get no members from this component and
     * the call has no effect.
     */
    @Override
    public void injectAddItemNumberDialogFragment(AddItemNumberDialogFragment fragment) {
    }

    @Override
    public void injectDurationSelectionDialogFragment(DurationSelectionDialogFragment fragment) {
    }

    @Override
    public void injectFeedbackDialogFragment(FeedbackDialogFragment fragment) {
    }

    @Override
    public void injectMeetingsComposeFragment(MeetingsComposeFragment fragment) {
    }

    @Override
    public void injectPanelistAnswerQAFragment(PanelistAnswerQAFragment fragment) {
    }

    @Override
    public void injectPanelistDismissedQAFragment(PanelistDismissedQAFragment fragment) {
    }

    @Override
    public void injectPanelistOpenQAFragment(PanelistOpenQAFragment fragment) {
    }

    @Override
    public void injectParticipantsFragment(ParticipantsFragment fragment) {
    }

    @Override
    public void injectPlanMeetingFragment(PlanMeetingFragment fragment) {
    }

    @Override
    public void injectPollsFragmentDialog(PollsFragmentDialog dialog) {
    }

    @Override
    public void injectProfileDiscardDialogFragment(ProfileDiscardDialogFragment fragment) {
    }

    @Override
    public void injectReactionsDialogFragment(ReactionsDialogFragment fragment) {
    }

    @Override
    public void injectRecordingsFragment(RecordingsFragment fragment) {
    }

    @Override
    public void injectSelectCalendarBottomSheet(SelectCalendarBottomSheet sheet) {
    }

    @Override
    public void injectWaitingRoomOptionsDialogFragment(WaitingRoomOptionsDialogFragment fragment) {
    }

    @Override
    public void injectWebinarQnAFragment(WebinarQnAFragment fragment) {
    }

    @Override
    public void injectWhiteBoardFragment(WhiteBoardFragment fragment) {
    }

    /**
     * Each call returns a new builder tied to this fragment component. Builders are not reused.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
    }
    }

   /*
    * Holds the component builders and implementations. Each level keeps references to every enclosing
    * level: singleton, activity-retained, activity, fragment, view.
    */
  /**
   * Builds a view component under a fragment, so it carries all four enclosing component
   * references.
   */
  public static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    /**
     * The int argument is never read, and callers here pass 0. It only selects this constructor
     * over the private one.
     */
    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * A null view fails here before the field is assigned, so an earlier value stays in place.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // throws on null
      view.getClass();
      this.view = view;
      return this;
    }

    /**
     * The view field starts null, so build() before view() passes null to
     * Preconditions.checkBuilderRequirement.
     */
    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The new component shares the parent references held by this builder, so a view component
      // always belongs to the fragment that created the builder.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view, 0);
    }
  }

  /**
   * Unlike ViewWithFragmentCBuilder there is no fragment parent, so views built here reach only
   * activity-level and wider bindings.
   */
  public static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // throws on null
      view.getClass();
      this.view = view;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle are set through setters that reject null, and
   * build() handles both the same way.
   */
  public static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // throws on null
      handle.getClass();
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // throws on null
      viewModelLifecycle.getClass();
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    /**
     * The two values are checked in the same order they are passed to ViewModelCImpl.
     */
    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle, 0);
    }
  }

  /**
   * An activity component hangs off an activity-retained component, so activities rebuilt under
   * the same retained component share its state.
   */
  public static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // throws on null
      activity.getClass();
      this.activity = activity;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ConferenceNavigationModule is made on every build, so its state is never shared
      // between activity components.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ConferenceNavigationModule(), activity);
    }
  }

  /**
   * The fragment component's parents are the activity and the activity-retained components that
   * this builder was created with.
   */
  public static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // throws on null
      fragment.getClass();
      this.fragment = fragment;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Unlike the other builders, this calls the constructor with no trailing int. The nested
      // class can reach FragmentCImpl's private constructor.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * A service component has only the singleton as its parent, so it cannot reach activity-scoped
   * bindings.
   */
  public static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl, int ignored) {
      this(singletonCImpl);
    }

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // throws on null
      service.getClass();
      this.service = service;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service, 0);
    }
  }

  /**
   * No setters: the retained component needs nothing beyond the singleton.
   */
  public static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int ignored) {
      this(singletonCImpl);
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      // A new MeetingModule and PollsModule are made per retained component, so each retained
      // scope has its own module instances.
      return new ActivityRetainedCImpl(singletonCImpl, new org.galsavik.meet.conference.di.MeetingModule(),
          new PollsModule(), 0);
    }
  }

  /**
   * Keeps all four parent references, so bindings of every enclosing scope stay reachable from a
   * view inside a fragment.
   */
  public static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept for the same role as fragmentCImpl in FragmentCImpl.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The int argument is never read, and the builder passes 0.
     */
    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
    }

    /**
     * viewParam is accepted but not stored, so the component holds no reference to the view.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;

    }
  }
}
