package org.galsavik.meet;

import android.content.Context;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import g8.t1_2;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import org.galsavik.meet.analytics.di.DiagnosticsModule;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.appconfig.data.source.AppConfigDataSource;
import org.galsavik.meet.appconfig.di.AppConfigModule_ProvideAppConfigLocalDataSourceFactory;
import org.galsavik.meet.appconfig.di.AppConfigModule_ProvideAppConfigRemoteDataSourceFactory;
import org.galsavik.meet.changeenv.ChangeEnvHelper;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.contacts.data.repository.ContactsRepository;
import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage;
import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.favourites.data.repository.FavouritesRepository;
import org.galsavik.meet.favourites.data.source.FavoritesDataSource;
import org.galsavik.meet.favourites.di.FavouritesModule_ProvidesFavouritesRemoteDataSourceFactory;
import org.galsavik.meet.firebase.firebasetools.ToolsInitializer;
import org.galsavik.meet.firebase.initialiser.login.LoginNotifier;
import org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdater;
import org.galsavik.meet.firebase.repository.FirebaseInitializer;
import org.galsavik.meet.introduction.AgoraLibDownloadWorker_AssistedFactory;
import org.galsavik.meet.libraries.agora.AgoraBandwidthConfigReader;
import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.libraries.logger.elkLogUploader.ElkLogUploader;
import org.galsavik.meet.libraries.logs.LogUploadWorker_AssistedFactory;
import org.galsavik.meet.libraries.logs.data.LogRepository;
import org.galsavik.meet.libraries.logs.data.api.LogApiService;
import org.galsavik.meet.libraries.logs.data.source.LogDataSource;
import org.galsavik.meet.libraries.logs.di.LogModule_ProvideLogApiFactory;
import org.galsavik.meet.libraries.logs.di.LogModule_ProvideLogDataSourceFactory;
import org.galsavik.meet.libraries.logs.di.LogModule_ProvideLogRepositoryFactory;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.meeting.data.repository.MeetingRepository;
import org.galsavik.meet.meeting.data.source.MeetingDataSource;
import org.galsavik.meet.meeting.data.source.remote.MeetingApiService;
import org.galsavik.meet.meeting.di.MeetingModule_ProvideMeetingApiServiceFactory;
import org.galsavik.meet.meeting.di.MeetingModule_ProvideMeetingRemoteDataSourceFactory;
import org.galsavik.meet.meeting.di.MeetingModule_ProvideMeetingRepositoryFactory;
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller;
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller_Factory;
import org.galsavik.meet.network.data.source.remote.client.RequestCanceller_MembersInjector;
import org.galsavik.meet.network.di.module.WorkersModule;
import org.galsavik.meet.network.interceptor.ApiHeadersInterceptor;
import org.galsavik.meet.network.locale.data.JioLocaleManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.network.token.data.RefreshTokenApi;
import org.galsavik.meet.network.token.data.RefreshTokenApi_Factory;
import org.galsavik.meet.network.token.data.RefreshTokenApi_MembersInjector;
import org.galsavik.meet.network.token.data.TokenApiService;
import org.galsavik.meet.notifications.data.domain.impls.SmsNotification;
import org.galsavik.meet.notifications.data.repository.NotificationsRepository;
import org.galsavik.meet.notifications.data.service.NotificationsApiService;
import org.galsavik.meet.notifications.data.source.NotificationsDataSource;
import org.galsavik.meet.notifications.di.NotificationsModule;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesNotificationsApiServiceFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesNotificationsLocalDataSourceFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesNotificationsRemoteDataSourceFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesNotificationsRepositoryFactory;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesSmsNotificationFactory;
import org.galsavik.meet.search.data.repository.SearchRepository;
import org.galsavik.meet.search.data.source.SearchDataSource;
import org.galsavik.meet.search.data.source.remote.SearchApiService;
import org.galsavik.meet.search.di.SearchModule_ProvidesSearchApiServiceFactory;
import org.galsavik.meet.search.di.SearchModule_ProvidesSearchRemoteDataSourceFactory;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.data.source.SocketDataSource;
import org.galsavik.meet.socket.data.source.remote.SocketApiService;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideSocketApiServiceFactory;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideSocketRemoteDataSourceFactory;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.worker.CallNotificationWorker;
import org.galsavik.meet.worker.CallNotificationWorker_AssistedFactory;
import org.galsavik.meet.worker.CallNotificationWorker_MembersInjector;
import org.galsavik.meet.worker.SendFcmWorker_AssistedFactory;

import analytics.i_2;

import qc.c_2;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.internal.DelegateFactory;

import dagger.internal.DoubleCheck;

import dagger.internal.SingleCheck;

import app.tasks.w_2;

import retrofit2.Retrofit;

public final class DaggerMainApplication_HiltComponents_SingletonC {

    /**
     * Application-wide component. Bindings wrapped with DoubleCheck are created once and shared;
     * the private builder methods below return a new object on every call.
     */
    public static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
        private Provider<Logger> provideLoggerProvider;

        private Provider<LoginNotifier> provideLoginNotifierProvider;

        private Provider<SharedPreferencesManager> provideSharePreferenceProvider;

        private Provider<ApiHeadersInterceptor> provideApiHeadersInterceptorProvider;

        private Provider<OkHttpClient> provideDefaultOkHttpClientProvider;

        private Provider<Retrofit> provideDefaultRetrofitProvider;

        private Provider<Preferences> provideSecuredPreferencesProvider;

        private Provider<JioLocaleManager> provideJioLocaleProvider;

        private Provider<TokenApiService> provideTokenApiServiceProvider;

        private Provider<Retrofit> provideTokenRetrofitProvider;

        private Provider<OkHttpClient> provideTokenOkHttpClientProvider;

        private Provider<AgoraBandwidthConfigReader> agoraBandwidthConfigReaderProvider;

        private Provider<SocketApiAdapter> socketApiAdapterProvider;

        private Provider<WebSocketManager> provideWebSocketClientManagerProvider;

        private Provider<ISocketMessage> provideSocketPushCentralProvider;

        private Provider<AgoraLibDownloadWorker_AssistedFactory> agoraLibDownloadWorker_AssistedFactoryProvider;

        private Provider<CallNotificationWorker_AssistedFactory> callNotificationWorker_AssistedFactoryProvider;

        private Provider<LogUploadWorker_AssistedFactory> logUploadWorker_AssistedFactoryProvider;

        private Provider<SendFcmWorker_AssistedFactory> sendFcmWorker_AssistedFactoryProvider;

        private Provider<JioAppSecurity> jioAppSecurityProvider;

        private Provider<ElkLogUploader> provideElkLoggerProvider;

        private Provider<i_2> provideGoogleAnalyticsTrackerProvider;

        private Provider<p5.c_2> provideGoogleAnalyticsProvider;

        private Provider<FirebaseAnalytics> provideTagManagerAnalyticsProvider;

        private Provider<DiagnosticsUtility> diagnosticsUtilityProvider;

        private Provider<w_2> provideCleverTapInstanceProvider;

        private Provider<ConnectivityManager> connectivityManagerProvider;

        private Provider<ChangeEnvHelper> changeEnvHelperProvider;

        private Provider<FirebaseInitializer> provideFirebaseTokenInitializerProvider;

        private Provider<ToolsInitializer> provideFirebaseToolInitializerProvider;

        private Provider<WorkManager> provideWorkManagerProvider;

        private Provider<ContactsWrapper> provideContactsWrapperProvider;

        private Provider<ContactsRepository> provideContactsRepositoryProvider;

        private Provider<FavouritesRepository> providesFavouritesRepositoryProvider;

        private Provider<UserPropertyUpdater> provideUserPropertyProvider;

        private Provider<SearchRepository> providesSearchRepositoryProvider;

        private final SingletonCImpl singletonCImpl = this;

        private final NotificationsModule notificationsModule;

        private final ApplicationContextModule applicationContextModule;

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
            // A DelegateFactory takes its delegate only once. This guard turns a second assignment
            // into an IllegalStateException instead of silently switching clients after callers
            // already hold the delegate.
            if (tokenOkHttpClientDelegate.delegate != null) {
                throw new IllegalStateException();
            }
            // Until this line, calling get() on provideTokenOkHttpClientProvider throws. Nothing
            // between the two lines may resolve the token client.
            tokenOkHttpClientDelegate.delegate = provider;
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
            Context context = applicationContextModule.applicationContext;
            c_2.m(context);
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
            Context context = applicationContextModule.applicationContext;
            c_2.m(context);
            return LogModule_ProvideLogDataSourceFactory.provideLogDataSource(context, provideSharePreferenceProvider.get(),
                    logApiService());
        }

        /**
         * Unscoped: every call builds a new repository, data source and API service chain. Hold
         * the result if one instance is needed.
         */
        private LogRepository logRepository() {
            Context context = applicationContextModule.applicationContext;
            c_2.m(context);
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
            u8.a_2.a("org.galsavik.meet.introduction.AgoraLibDownloadWorker", agoraLibDownloadWorker_AssistedFactoryProvider);
            u8.a_2.a("org.galsavik.meet.worker.CallNotificationWorker", callNotificationWorker_AssistedFactoryProvider);
            u8.a_2.a("org.galsavik.meet.libraries.logs.LogUploadWorker", logUploadWorker_AssistedFactoryProvider);
            u8.a_2.a("org.galsavik.meet.worker.SendFcmWorker", sendFcmWorker_AssistedFactoryProvider);
            // The count 4 must equal the number of key/value pairs in the array. The keys must
            // match those on the lines above.
            return t1_2.f(4,
                    new Object[]{"org.galsavik.meet.introduction.AgoraLibDownloadWorker",
                    agoraLibDownloadWorker_AssistedFactoryProvider, "org.galsavik.meet.worker.CallNotificationWorker",
                    callNotificationWorker_AssistedFactoryProvider, "org.galsavik.meet.libraries.logs.LogUploadWorker",
                    logUploadWorker_AssistedFactoryProvider, "org.galsavik.meet.worker.SendFcmWorker",
                    sendFcmWorker_AssistedFactoryProvider});
        }

        private MeetingApiService meetingApiService() {
            return MeetingModule_ProvideMeetingApiServiceFactory.provideMeetingApiService(provideDefaultRetrofitProvider.get());
        }

        /**
         * Builds a new MeetingApiService on each call; only the default Retrofit underneath is
         * shared.
         */
        private MeetingDataSource meetingDataSource() {
            Context context = applicationContextModule.applicationContext;
            c_2.m(context);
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
            Context context = applicationContextModule.applicationContext;
            c_2.m(context);
            return AppConfigModule_ProvideAppConfigRemoteDataSourceFactory.provideAppConfigRemoteDataSource(context,
                    appConfigApiService());
        }

        private FavoritesDataSource remoteFavoritesDataSource() {
            Context context = applicationContextModule.applicationContext;
            c_2.m(context);
            return FavouritesModule_ProvidesFavouritesRemoteDataSourceFactory.providesFavouritesRemoteDataSource(context,
                    favouritesApiService());
        }

        /**
         * The module is copied into a local, but it is the same instance used by
         * notificationsApiService, so both take the same module configuration.
         */
        private NotificationsDataSource remoteNotificationsDataSource() {
            NotificationsModule notificationsModule = this.notificationsModule;
            Context context = applicationContextModule.applicationContext;
            c_2.m(context);
            return NotificationsModule_ProvidesNotificationsRemoteDataSourceFactory.providesNotificationsRemoteDataSource(notificationsModule, context, notificationsApiService());
        }

        private SearchDataSource remoteSearchDataSource() {
            Context context = applicationContextModule.applicationContext;
            c_2.m(context);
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
            Context context = applicationContextModule.applicationContext;
            c_2.m(context);
            return SocketCallModule_ProvideSocketRemoteDataSourceFactory.provideSocketRemoteDataSource(context,
                    socketApiService());
        }
    }
}
