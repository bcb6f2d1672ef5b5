package org.galsavik.meet;
import android.app.Service;
import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.appreview.di.AppReviewModule_ProvideAppReviewApiServiceFactory;
import org.galsavik.meet.appreview.di.AppReviewModule_ProvideAppReviewLocalDataSourceFactory;
import org.galsavik.meet.appreview.di.AppReviewModule_ProvideAppReviewRepositoryFactory;
import org.galsavik.meet.appreview.repository.AppReviewRepository;
import org.galsavik.meet.appreview.source.AppReviewDataSource;
import org.galsavik.meet.appreview.source.remote.service.AppReviewApiService;
import org.galsavik.meet.authentication.apiservice.EmailIdentityApiService;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideAuthApiServiceFactory;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideAuthRemoteDataSourceFactory;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideAuthRepositoryFactory;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideAuthResponseParserFactory;
import org.galsavik.meet.authentication.di.EmailIdentityModule_ProvideEmailIdentityApiServiceFactory;
import org.galsavik.meet.authentication.di.EmailIdentityModule_ProvideEmailIdentityRemoteDataSourceFactory;
import org.galsavik.meet.authentication.di.EmailIdentityModule_ProvideEmailIdentityRepositoryFactory;
import org.galsavik.meet.authentication.repository.AuthRepository;
import org.galsavik.meet.authentication.repository.EmailIdentityRepository;
import org.galsavik.meet.authentication.repository.LoginResponseParser;
import org.galsavik.meet.authentication.source.AuthApiService;
import org.galsavik.meet.authentication.source.AuthDataSource;
import org.galsavik.meet.authentication.source.LoginDiagnostics;
import org.galsavik.meet.authentication.source.emailidentitysource.EmailIdentityDataSource;
import org.galsavik.meet.breakoutrooms.data.repository.BreakoutRoomsRepository;
import org.galsavik.meet.breakoutrooms.data.source.remote.service.BreakoutRoomsService;
import org.galsavik.meet.breakoutrooms.di.BreakoutRoomsModule_ProvidesBreakoutRoomApiServiceFactory;
import org.galsavik.meet.breakoutrooms.di.BreakoutRoomsModule_ProvidesBreakoutRoomsRepositoryFactory;
import org.galsavik.meet.common.ResourceHelper;
import org.galsavik.meet.conference.data.ConferenceDataSource;
import org.galsavik.meet.conference.data.remote.ConferenceApiService;
import org.galsavik.meet.conference.data.remote.LeaveAllApiService;
import org.galsavik.meet.conference.data.remote.LockRoomApiService;
import org.galsavik.meet.conference.data.repository.LeaveAllDataSource;
import org.galsavik.meet.conference.data.repository.LockRoomDataSource;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideConferenceApiServiceFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideConferenceRemoteDataSourceFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideConferenceRepositoryFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideDefaultHostConferenceManagerFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideParticipantApiServiceFactory;
import org.galsavik.meet.conference.di.MeetingModule;
import org.galsavik.meet.conference.di.MeetingModule_ProvideLeaveAllApiFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideLeaveAllDataSourceFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideLockRoomApiFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideLockRoomRemoteSourceFactory;
import org.galsavik.meet.conference.repository.ConferenceRepository;
import org.galsavik.meet.conference.service.OngoingCallNotificationService;
import org.galsavik.meet.conference.service.OngoingCallNotificationService_MembersInjector;
import org.galsavik.meet.conference.view.utils.HostConferenceManager;
import org.galsavik.meet.conference.view.utils.ParticipantControlManager;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource;
import org.galsavik.meet.contacts.di.PhoneBookContactModule_ProvidePhoneBookContactLocalDataSourceFactory;
import org.galsavik.meet.fcm.persenter.implementor.MyFirebaseMessagingService;
import org.galsavik.meet.fcm.persenter.implementor.MyFirebaseMessagingService_MembersInjector;
import org.galsavik.meet.feedback.data.repository.FeedbackRepository;
import org.galsavik.meet.feedback.data.source.FeedbackDataSource;
import org.galsavik.meet.feedback.data.source.remote.FeedbackApiService;
import org.galsavik.meet.feedback.di.FeedbackModule_ProvideFeedbackApiServiceFactory;
import org.galsavik.meet.feedback.di.FeedbackModule_ProvideFeedbackRemoteDataSourceFactory;
import org.galsavik.meet.feedback.di.FeedbackModule_ProvideFeedbackRepositoryFactory;
import org.galsavik.meet.group.data.repository.GroupRepository;
import org.galsavik.meet.group.data.source.GroupDataSource;
import org.galsavik.meet.group.data.source.remote.GroupApiService;
import org.galsavik.meet.group.di.GroupModule_ProvideGroupApiServiceFactory;
import org.galsavik.meet.group.di.GroupModule_ProvideGroupRemoteDataSourceFactory;
import org.galsavik.meet.group.di.GroupModule_ProvideGroupRepositoryFactory;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.meeting.gaeventstracker.CallJoiningEventsTracking;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.participants.data.source.remote.ParticipantApiService;
import org.galsavik.meet.planmeeting.di.PlanMeetingModule_ProvidePlanMeetingHelperFactory;
import org.galsavik.meet.planmeeting.util.MeetingHelperUtility;
import org.galsavik.meet.profile.data.source.ProfileDataSource;
import org.galsavik.meet.profile.di.ProfileModule_ProvideProfileLocalDataSourceFactory;
import org.galsavik.meet.settings.data.repository.LiveStreamRepository;
import org.galsavik.meet.settings.data.source.LiveStreamDataSource;
import org.galsavik.meet.settings.data.source.remote.LiveStreamApiService;
import org.galsavik.meet.settings.di.LiveStreamModule_ProvideLiveStreamApiServiceFactory;
import org.galsavik.meet.settings.di.LiveStreamModule_ProvideLiveStreamRemoteDataSourceFactory;
import org.galsavik.meet.settings.di.LiveStreamModule_ProvideLiveStreamRepositoryFactory;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.videocall.service.VideoCallingService;
import org.galsavik.meet.videocall.service.VideoCallingService_MembersInjector;
import org.galsavik.meet.webinar.data.repository.WebinarRepository;
import org.galsavik.meet.webinar.di.PollsModule;
import org.galsavik.meet.whiteboard.data.repository.WhiteboardRepository;

import qc.c_2;

import retrofit2.Retrofit;

/**
 * Holds the nested component implementations for services and the activity-retained scope. Each
 * one reaches shared bindings through the SingletonCImpl it is given.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * Component that injects the three Android services. It keeps only the singleton component, so
   * every binding here either comes from SingletonCImpl or is built fresh per call.
   */
  public static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC
 {
    private final SingletonCImpl singletonCImpl;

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
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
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
   */
  public static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC
 {
    private final SingletonCImpl singletonCImpl;

    private final MeetingModule meetingModule;

    private final PollsModule pollsModule;

    /**
     * Self-reference passed to each SwitchingProvider so the provider can reach back into this
     * component when it is resolved.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ld.a_2> provideActivityRetainedLifecycleProvider;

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
      this.provideActivityRetainedLifecycleProvider = sd.b.b(new SwitchingProvider<ld.a_2>(singletonCImpl, activityRetainedCImpl, 0));
      this.analyticsEventUtilityProvider = sd.b.b(new SwitchingProvider<AnalyticsEventUtility>(singletonCImpl, activityRetainedCImpl, 1));
      this.participantPanelAnalyticsProvider = sd.b.b(new SwitchingProvider<ParticipantPanelAnalytics>(singletonCImpl, activityRetainedCImpl, 2));
      this.callJoiningEventsTrackingProvider = sd.b.b(new SwitchingProvider<CallJoiningEventsTracking>(singletonCImpl, activityRetainedCImpl, 3));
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
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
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
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
      return MeetingModule_ProvideLockRoomRemoteSourceFactory.provideLockRoomRemoteSource(meetingModule, applicationContext, lockRoomApiService());

    }

    /**
     * Shared preferences are read before the context here, the reverse of most methods below. Both
     * come from the singleton component.
     */
    private MeetingHelperUtility meetingHelperUtility() {
      SharedPreferencesManager manager = (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get();
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
      return PlanMeetingModule_ProvidePlanMeetingHelperFactory.providePlanMeetingHelper(manager, applicationContext);

    }

    private ConferenceApiService conferenceApiService() {
      return ConferenceModule_ProvideConferenceApiServiceFactory.provideConferenceApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private ConferenceDataSource conferenceDataSource() {
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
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
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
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
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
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
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
      return GroupModule_ProvideGroupRemoteDataSourceFactory.provideGroupRemoteDataSource(applicationContext, groupApiService());

    }

    private GroupRepository groupRepository() {
      return GroupModule_ProvideGroupRepositoryFactory.provideGroupRepository(groupDataSource());

    }

    private EmailIdentityApiService emailIdentityApiService() {
      return EmailIdentityModule_ProvideEmailIdentityApiServiceFactory.provideEmailIdentityApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private EmailIdentityDataSource emailIdentityDataSource() {
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
      return EmailIdentityModule_ProvideEmailIdentityRemoteDataSourceFactory.provideEmailIdentityRemoteDataSource(applicationContext, emailIdentityApiService());

    }

    private EmailIdentityRepository emailIdentityRepository() {
      return EmailIdentityModule_ProvideEmailIdentityRepositoryFactory.provideEmailIdentityRepository(emailIdentityDataSource());

    }

    private AuthApiService authApiService() {
      return AuthenticationModule_ProvideAuthApiServiceFactory.provideAuthApiService((Retrofit) DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl.defaultRetrofitProvider(singletonCImpl).get());

    }

    private AuthDataSource authDataSource() {
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
      return AuthenticationModule_ProvideAuthRemoteDataSourceFactory.provideAuthRemoteDataSource(applicationContext, authApiService());

    }

    /**
     * Created directly with new rather than through a module factory. It takes the application
     * context and the singleton diagnostics utility.
     */
    private LoginDiagnostics loginDiagnostics() {
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
      DiagnosticsUtility utility = (DiagnosticsUtility) SingletonCImpl.getDiagnosticsUtilityProvider(singletonCImpl).get();
      return new LoginDiagnostics(applicationContext, utility);

    }

    /**
     * Reads the application context here and again inside loginDiagnostics. Both reads go to the
     * same module field.
     */
    private LoginResponseParser loginResponseParser() {
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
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
      Context applicationContext = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(applicationContext);
      return FeedbackModule_ProvideFeedbackRemoteDataSourceFactory.provideFeedbackRemoteDataSource(applicationContext, feedbackApiService());

    }

    /**
     * The data source is built before shared preferences are read. Unlike the group and
     * live-stream repositories, this one also takes shared preferences.
     */
    private FeedbackRepository feedbackRepository() {
      return FeedbackModule_ProvideFeedbackRepositoryFactory.provideFeedbackRepository(feedbackDataSource(), (SharedPreferencesManager) SingletonCImpl.getSharedPreferencesManagerProvider(singletonCImpl).get());

    }
  }
}
