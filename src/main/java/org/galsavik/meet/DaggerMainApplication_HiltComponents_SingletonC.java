package org.galsavik.meet;
import android.content.Context;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;

import okhttp3.OkHttpClient;
import org.galsavik.meet.analytics.di.CleverTapModule;
import org.galsavik.meet.analytics.di.DiagnosticsModule;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.appconfig.data.repository.AppConfigRepository;
import org.galsavik.meet.appconfig.data.source.remote.service.AppConfigApiService;
import org.galsavik.meet.appconfig.di.AppConfigModule;
import org.galsavik.meet.appconfig.di.AppConfigModule_ProvideAppConfigApiServiceFactory;
import org.galsavik.meet.appconfig.di.AppConfigModule_ProvideAppConfigRepositoryFactory;
import org.galsavik.meet.changeenv.ChangeEnvHelper;
import org.galsavik.meet.conference.data.ChatDataSource;
import org.galsavik.meet.conference.data.remote.ChatApiService;
import org.galsavik.meet.conference.di.ChatModule;
import org.galsavik.meet.conference.di.ChatModule_ProvideChatApiServiceFactory;
import org.galsavik.meet.conference.di.ChatModule_ProvideChatRemoteDataSourceFactory;
import org.galsavik.meet.conference.di.ChatModule_ProvideChatRepositoryFactory;
import org.galsavik.meet.conference.repository.ChatRepository;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.contacts.data.repository.ContactsRepository;
import org.galsavik.meet.contacts.data.source.ContactsDataSource;
import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService;
import org.galsavik.meet.contacts.di.ContactsModule;
import org.galsavik.meet.contacts.di.ContactsModule_ProvideContactsApiServiceFactory;
import org.galsavik.meet.contacts.di.ContactsModule_ProvideContactsRemoteDataSourceFactory;
import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage;
import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.contactsutil.di.ContactsUtilModule;
import org.galsavik.meet.favourites.data.repository.FavouritesRepository;
import org.galsavik.meet.favourites.data.source.remote.api.FavouritesApiService;
import org.galsavik.meet.favourites.di.FavouritesModule;
import org.galsavik.meet.favourites.di.FavouritesModule_ProvidesFavouritesApiServiceFactory;
import org.galsavik.meet.fcm.di.FCMModule;
import org.galsavik.meet.fcm.di.FCMModule_ProvideFCMApiServiceFactory;
import org.galsavik.meet.fcm.di.FCMModule_ProvideFCMRemoteDataSourceFactory;
import org.galsavik.meet.fcm.di.FCMModule_ProvideFCMRepositoryFactory;
import org.galsavik.meet.fcm.repository.FCMRepository;
import org.galsavik.meet.fcm.source.FCMApiService;
import org.galsavik.meet.fcm.source.FCMDataSource;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule;
import org.galsavik.meet.firebase.firebasetools.ToolsInitializer;
import org.galsavik.meet.firebase.initialiser.login.LoginNotifier;
import org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdater;
import org.galsavik.meet.firebase.repository.FirebaseInitializer;
import org.galsavik.meet.introduction.AgoraLibDownloadWorker_AssistedFactory;
import org.galsavik.meet.libraries.agora.AgoraBandwidthConfigReader;
import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.libraries.audio.di.AudioModule;
import org.galsavik.meet.libraries.audio.di.AudioModule_ProvideAudioManagerWrapperFactory;
import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.libraries.logger.di.LoggerModule;
import org.galsavik.meet.libraries.logger.elkLogUploader.ElkLogUploader;
import org.galsavik.meet.libraries.logs.LogUploadWorker_AssistedFactory;
import org.galsavik.meet.libraries.logs.di.LogModule;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.meeting.di.MeetingModule;
import org.galsavik.meet.network.di.module.RetrofitModule;
import org.galsavik.meet.network.di.module.WorkersModule;
import org.galsavik.meet.network.header.di.ApiHeadersModule;
import org.galsavik.meet.network.header.di.ApiHeadersModule_ProvideTokenRepositoryFactory;
import org.galsavik.meet.network.header.repository.ApiHeadersRepository;
import org.galsavik.meet.network.interceptor.ApiHeadersInterceptor;
import org.galsavik.meet.network.locale.data.JioLocaleManager;
import org.galsavik.meet.network.locale.di.JioLocaleModule;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.network.sharedpreferences.di.SharedPreferenceModule;
import org.galsavik.meet.network.token.data.TokenApiService;
import org.galsavik.meet.network.token.di.TokenModule;
import org.galsavik.meet.notifications.data.domain.impls.EmailNotification;
import org.galsavik.meet.notifications.di.NotificationsModule;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesEmailNotificationFactory;
import org.galsavik.meet.search.data.repository.SearchRepository;
import org.galsavik.meet.search.di.SearchModule;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.di.SocketCallModule;
import org.galsavik.meet.socket.di.VideoCallingModule;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.worker.CallNotificationWorker_AssistedFactory;
import org.galsavik.meet.worker.SendFcmWorker_AssistedFactory;

import analytics.i_2;

import qc.c_2;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.tasks.w_2;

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
      c_2.k(ApplicationContextModule.class, applicationContextModule);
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

    private Provider<w_2> provideCleverTapInstanceProvider;

    private Provider<SocketApiAdapter> socketApiAdapterProvider;

    private Provider<WebSocketManager> provideWebSocketClientManagerProvider;

    private Provider<ISocketMessage> provideSocketPushCentralProvider;

    private Provider<ContactsRepository> provideContactsRepositoryProvider;

    private Provider<ContactsWrapper> provideContactsWrapperProvider;

    private Provider<p5.c_2> provideGoogleAnalyticsProvider;

    private Provider<i_2> provideGoogleAnalyticsTrackerProvider;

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
      Context context = applicationContextModule.a;
      c_2.m(context);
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
      Context context = applicationContextModule.a;
      c_2.m(context);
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
      Context context = applicationContextModule.a;
      c_2.m(context);
      return ContactsModule_ProvideContactsRemoteDataSourceFactory.provideContactsRemoteDataSource(context, contactsApiService());
    }

    /**
     * The audio wrapper depends only on the application context, so it needs no provider from this
     * component.
     */
    @SuppressWarnings("unchecked")
    private AudioManagerWrapper defaultAudioManagerWrapper() {
      Context context = applicationContextModule.a;
      c_2.m(context);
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
      Context context = applicationContextModule.a;
      c_2.m(context);
      return FCMModule_ProvideFCMRemoteDataSourceFactory.provideFCMRemoteDataSource(context, fCMApiService());
    }

    /**
     * Takes a new FCM data source on each call but a shared SharedPreferencesManager from its
     * provider. Two repositories built this way differ in their data source and API service yet
     * share preference storage.
     */
    @SuppressWarnings("unchecked")
    private FCMRepository fCMRepository() {
      Context context = applicationContextModule.a;
      c_2.m(context);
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
  }
}
