package org.galsavik.meet;
import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.appconfig.AppConfigViewModel;
import org.galsavik.meet.appreview.di.AppReviewModule_ProvideAppReviewRemoteDataSourceFactory;
import org.galsavik.meet.appreview.source.AppReviewDataSource;
import org.galsavik.meet.authentication.di.AuthenticationModule_ProvideSignUpResponseParserFactory;
import org.galsavik.meet.authentication.di.PasswordModule_ProvidePasswordApiServiceFactory;
import org.galsavik.meet.authentication.di.PasswordModule_ProvidePasswordRemoteDataSourceFactory;
import org.galsavik.meet.authentication.di.PasswordModule_ProvidePasswordRepositoryFactory;
import org.galsavik.meet.authentication.repository.PasswordRepository;
import org.galsavik.meet.authentication.source.PasswordApiService;
import org.galsavik.meet.authentication.source.PasswordDataSource;
import org.galsavik.meet.authentication.source.SignUpResponseParser;
import org.galsavik.meet.authentication.viewmodels.AuthViewModel;
import org.galsavik.meet.authentication.viewmodels.AuthenticationViewModel;
import org.galsavik.meet.breakoutrooms.data.source.BreakoutRoomsDataSource;
import org.galsavik.meet.breakoutrooms.di.BreakoutRoomsModule_ProvidesBreakoutRoomsRemoteDataSourceFactory;
import org.galsavik.meet.breakoutrooms.viewmodels.BreakoutRoomsViewModel;
import org.galsavik.meet.chat.viewmodel.ChatViewModel;
import org.galsavik.meet.conference.data.VCDataSource;
import org.galsavik.meet.conference.data.remote.ShareLinkApiService;
import org.galsavik.meet.conference.data.remote.VCApiService;
import org.galsavik.meet.conference.data.repository.ShareLinkDataSource;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideDefaultParticipantControlManagerFactory;
import org.galsavik.meet.conference.di.ConferenceModule_ProvideParticipantControlApiServiceFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideShareLinkApiFactory;
import org.galsavik.meet.conference.di.MeetingModule_ProvideShareLinkRemoteSourceFactory;
import org.galsavik.meet.conference.di.VCEndModule_ProvideVCEndApiServiceFactory;
import org.galsavik.meet.conference.di.VCEndModule_ProvideVCEndRemoteDataSourceFactory;
import org.galsavik.meet.conference.di.VCEndModule_ProvideVCEndRepositoryFactory;
import org.galsavik.meet.conference.repository.VCRepository;
import org.galsavik.meet.conference.view.utils.ParticipantControlManager;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.contacts.data.repository.PhoneBookContactRepository;
import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource;
import org.galsavik.meet.contacts.di.PhoneBookContactModule_ProvidePhoneBookContactRemoteDataSourceFactory;
import org.galsavik.meet.contacts.di.PhoneBookContactModule_ProvidePhoneBookContactRepositoryFactory;
import org.galsavik.meet.meeting.gaeventstracker.CallJoiningEventsTracking;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.participants.data.repository.ParticipantControlsRepository;
import org.galsavik.meet.participants.data.repository.ParticipantRepository;
import org.galsavik.meet.participants.data.source.ParticipantDataSource;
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
import org.galsavik.meet.planmeeting.di.PlanMeetingModule_ProvidePlanMeetingRemoteDataSourceFactory;
import org.galsavik.meet.planmeeting.di.PlanMeetingModule_ProvidePlanMeetingRepositoryFactory;
import org.galsavik.meet.profile.data.repository.ProfileRepository;
import org.galsavik.meet.profile.data.source.ProfileDataSource;
import org.galsavik.meet.profile.data.source.remote.ProfileApiService;
import org.galsavik.meet.profile.di.ProfileModule_ProvideProfileApiServiceFactory;
import org.galsavik.meet.profile.di.ProfileModule_ProvideProfileRemoteDataSourceFactory;
import org.galsavik.meet.profile.di.ProfileModule_ProvideProfileRepositoryFactory;
import org.galsavik.meet.profile.di.RoomDetailsModule_ProvideRoomDetailsApiServiceFactory;
import org.galsavik.meet.profile.di.RoomDetailsModule_ProvideRoomDetailsRemoteDataSourceFactory;
import org.galsavik.meet.profile.di.RoomDetailsModule_ProvideRoomDetailsRepositoryFactory;
import org.galsavik.meet.profile.repository.RoomDetailsRepository;
import org.galsavik.meet.profile.source.RoomDetailsApiService;
import org.galsavik.meet.profile.source.RoomDetailsDataSource;
import org.galsavik.meet.vcroom.data.repository.VcRoomRepository;
import org.galsavik.meet.vcroom.data.source.VcRoomDataSource;
import org.galsavik.meet.vcroom.data.source.remote.VcRoomApiService;
import org.galsavik.meet.vcroom.di.VcRoomModule_ProvideVcRemoteDataSourceFactory;
import org.galsavik.meet.vcroom.di.VcRoomModule_ProvideVcRoomApiServiceFactory;
import org.galsavik.meet.vcroom.di.VcRoomModule_ProvideVcRoomRepositoryFactory;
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
import org.galsavik.meet.whiteboard.data.repository.WhiteboardRepository;
import org.galsavik.meet.whiteboard.data.source.WhiteboardDataSource;
import org.galsavik.meet.whiteboard.data.source.remote.WhiteboardApiService;
import org.galsavik.meet.whiteboard.di.WhiteboardModule_ProvideWhiteboardApiServiceFactory;
import org.galsavik.meet.whiteboard.di.WhiteboardModule_ProvideWhiteboardRemoteDataSourceFactory;
import org.galsavik.meet.whiteboard.di.WhiteboardModule_ProvideWhiteboardRepositoryFactory;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import qc.c_2;

import retrofit2.Retrofit;

/**
 * Wiring for the singleton-scoped object graph. Each nested component holds a reference to its
 * parent so it can pull singleton-scoped objects while building its own.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * Objects built here come from module factory calls made on demand. Only the activity-retained
   * lifecycle is kept in a field; every other private method calls its factories again on each
   * use.
   */
  public static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    /**
     * getActivityRetainedLifecycle dereferences this field, but the constructor body never assigns
     * it. It must be set before that call, or the call throws NullPointerException.
     */
    private Provider<ld.a_2> provideActivityRetainedLifecycleProvider;

    /**
     * Self reference handed to child builders and switching providers, so they reach this exact
     * instance rather than a new one.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * One module instance is passed to every MeetingModule factory call below. Replacing it only
     * changes this component, not the singleton.
     */
    private final org.galsavik.meet.conference.di.MeetingModule meetingModule;

    private final PollsModule pollsModule;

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
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      // Called on the context before the factory receives it. Keep this call ahead of the factory
      // call in every copy of the pattern.
      c_2.m(context);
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
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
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
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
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
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
      return AppReviewModule_ProvideAppReviewRemoteDataSourceFactory.provideAppReviewRemoteDataSource(context,
          appReviewApiService());
    }

    private BreakoutRoomsDataSource remoteBreakoutRoomsDataSource() {
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
      return BreakoutRoomsModule_ProvidesBreakoutRoomsRemoteDataSourceFactory.providesBreakoutRoomsRemoteDataSource(context,
          breakoutRoomsService());
    }

    private ParticipantControlsRemoteDataSource remoteParticipantControlsRemoteDataSource() {
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
      return ParticipantModule_ProvideControlRemoteParticipantDataSourceFactory.provideControlRemoteParticipantDataSource(context,
          participantControlsApiService());
    }

    private ParticipantDataSource remoteParticipantDataSource() {
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
      return ParticipantModule_ProvideRemoteParticipantDataSourceFactory.provideRemoteParticipantDataSource(context,
          participantApiService());
    }

    private PhoneBookContactDataSource remotePhoneBookContactDataSource() {
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
      // The contacts api service comes from the singleton, not from this component. All other data
      // sources here build their api service locally.
      return PhoneBookContactModule_ProvidePhoneBookContactRemoteDataSourceFactory.providePhoneBookContactRemoteDataSource(context,
          SingletonCImpl.getContactsApiService(singletonCImpl));
    }

    private ProfileDataSource remoteProfileDataSource() {
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
      return ProfileModule_ProvideProfileRemoteDataSourceFactory.provideProfileRemoteDataSource(context,
          profileApiService());
    }

    private RoomDetailsApiService roomDetailsApiService() {
      return RoomDetailsModule_ProvideRoomDetailsApiServiceFactory.provideRoomDetailsApiService((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
          .get());
    }

    private RoomDetailsDataSource roomDetailsDataSource() {
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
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
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
      return MeetingModule_ProvideShareLinkRemoteSourceFactory.provideShareLinkRemoteSource(meetingModule, context,
          shareLinkApiService());
    }

    /**
     * Takes DiagnosticsUtility from the singleton provider. It is the only builder here that needs
     * diagnostics instead of an api service.
     */
    private SignUpResponseParser signUpResponseParser() {
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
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
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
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
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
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
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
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
      Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
      c_2.m(context);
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
    public od.a_2 activityComponentBuilder() {
      // The new builder receives both this component and its singleton so activity-level objects
      // can reach either scope.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public ld.a_2 getActivityRetainedLifecycle() {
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
  }

  /**
   * Holds one provider per view model type that this component can create.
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
     */
    private Provider<org.galsavik.meet.conference.view.viewmodel.ChatViewModel> chatViewModelProvider2;
  }
}
