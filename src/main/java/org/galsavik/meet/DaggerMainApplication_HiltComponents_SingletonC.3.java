package org.galsavik.meet;
import android.content.Context;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;
import g8.u1_2;
import g8.w0_2;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import org.galsavik.meet.analytics.di.CleverTapModule_ProvideCleverTapInstanceFactory;
import org.galsavik.meet.analytics.di.DiagnosticsModule;
import org.galsavik.meet.analytics.di.DiagnosticsModule_ProvideGoogleAnalyticsFactory;
import org.galsavik.meet.analytics.di.DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory;
import org.galsavik.meet.analytics.di.DiagnosticsModule_ProvideTagManagerAnalyticsFactory;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.changeenv.ChangeEnvHelper;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.contacts.di.ContactsModule_ProvideContactsRepositoryFactory;
import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage;
import org.galsavik.meet.contactsutil.di.ContactsUtilModule_ProvideContactsWrapperFactory;
import org.galsavik.meet.favourites.di.FavouritesModule_ProvidesFavouritesLocalDataSourceFactory;
import org.galsavik.meet.favourites.di.FavouritesModule_ProvidesFavouritesRepositoryFactory;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule_ProvideFirebaseTokenInitializerFactory;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule_ProvideFirebaseToolInitializerFactory;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule_ProvideLoginNotifierFactory;
import org.galsavik.meet.firebase.di.FirebaseCrashReportModule_ProvideUserPropertyFactory;
import org.galsavik.meet.firebase.initialiser.login.LoginNotifier;
import org.galsavik.meet.firebase.initialiser.properties.UserPropertyUpdater;
import org.galsavik.meet.firebase.repository.FirebaseInitializer;
import org.galsavik.meet.introduction.AgoraLibDownloadWorker;
import org.galsavik.meet.introduction.AgoraLibDownloadWorker_AssistedFactory;
import org.galsavik.meet.libraries.agora.AgoraBandwidthConfigReader;
import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.libraries.logger.di.LoggerModule_ProvideElkLoggerFactory;
import org.galsavik.meet.libraries.logger.di.LoggerModule_ProvideLoggerFactory;
import org.galsavik.meet.libraries.logs.LogUploadWorker;
import org.galsavik.meet.libraries.logs.LogUploadWorker_AssistedFactory;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideApiHeadersInterceptorFactory;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideDefaultOkHttpClientFactory;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideDefaultRetrofitFactory;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideTokenOkHttpClientFactory;
import org.galsavik.meet.network.di.module.RetrofitModule_ProvideTokenRetrofitFactory;
import org.galsavik.meet.network.di.module.WorkersModule;
import org.galsavik.meet.network.di.module.WorkersModule_ProvideWorkManagerFactory;
import org.galsavik.meet.network.interceptor.ApiHeadersInterceptor;
import org.galsavik.meet.network.interceptor.TokenExpiryCheckInterceptor;
import org.galsavik.meet.network.locale.di.JioLocaleModule_ProvideJioLocaleFactory;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.network.sharedpreferences.di.SharedPreferenceModule_ProvideSecuredPreferencesFactory;
import org.galsavik.meet.network.sharedpreferences.di.SharedPreferenceModule_ProvideSharePreferenceFactory;
import org.galsavik.meet.network.token.authentication.TokenAuthenticator;
import org.galsavik.meet.network.token.di.TokenModule_ProvideTokenApiServiceFactory;
import org.galsavik.meet.network.token.di.TokenModule_ProvideTokenRepositoryFactory;
import org.galsavik.meet.network.token.repository.TokenRepository;
import org.galsavik.meet.notifications.data.domain.impls.WhatsAppNotification;
import org.galsavik.meet.notifications.di.NotificationsModule;
import org.galsavik.meet.notifications.di.NotificationsModule_ProvidesWhatsAppNotificationFactory;
import org.galsavik.meet.search.di.SearchModule_ProvidesSearchLocalDataSourceFactory;
import org.galsavik.meet.search.di.SearchModule_ProvidesSearchRepositoryFactory;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.data.repository.SocketRepository;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideSocketPushCentralFactory;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideSocketRepositoryFactory;
import org.galsavik.meet.socket.di.SocketCallModule_ProvideWebSocketClientManagerFactory;
import org.galsavik.meet.socket.di.VideoCallingModule_ProvideVideoCallingDataFactory;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.videocall.view.activity.VideoCallingUtility;
import org.galsavik.meet.worker.CallNotificationWorker;
import org.galsavik.meet.worker.CallNotificationWorker_AssistedFactory;
import org.galsavik.meet.worker.CallNotificationWorker_Factory;
import org.galsavik.meet.worker.SendFcmWorker;
import org.galsavik.meet.worker.SendFcmWorker_AssistedFactory;

import analytics.i_2;

import qc.c_2;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import retrofit2.Retrofit;

public final class DaggerMainApplication_HiltComponents_SingletonC {

  public static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    private Provider<Logger> provideLoggerProvider;

    private Provider<Preferences> provideSecuredPreferencesProvider;

    private Provider<SharedPreferencesManager> provideSharePreferenceProvider;

    private Provider<ISocketMessage> provideSocketPushCentralProvider;

    private Provider<FirebaseAnalytics> provideTagManagerAnalyticsProvider;

    private Provider<OkHttpClient> provideTokenOkHttpClientProvider;

    private Provider<Retrofit> provideTokenRetrofitProvider;

    private Provider<UserPropertyUpdater> provideUserPropertyProvider;

    private Provider<WebSocketManager> provideWebSocketClientManagerProvider;

    private Provider<SocketApiAdapter> socketApiAdapterProvider;

    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final DiagnosticsModule diagnosticsModule;

    private final WorkersModule workersModule;

    private final NotificationsModule notificationsModule;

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
      Context context = applicationContextModule.a;
      c_2.m(context);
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
      int version = w0_2.c;
      return u1_2.j;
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
    public od.b retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl, 0);
    }

    @Override
    public od.d_2 serviceComponentBuilder() {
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
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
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
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              return (T) RetrofitModule_ProvideDefaultOkHttpClientFactory.provideDefaultOkHttpClient(context,
                  (ApiHeadersInterceptor) SingletonCImpl.getProvideApiHeadersInterceptorProvider(singletonCImpl).get(),
                  SingletonCImpl.getTokenExpiryCheckInterceptor(singletonCImpl), SingletonCImpl.getTokenAuthenticator(singletonCImpl),
                  (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl).get(),
                  (Logger) SingletonCImpl.getLoggerProvider(singletonCImpl).get());
            }
          case 5:
            {
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              return (T) RetrofitModule_ProvideApiHeadersInterceptorFactory.provideApiHeadersInterceptor(context,
                  SingletonCImpl.getJioLocale(singletonCImpl), SingletonCImpl.getApiHeadersRepository(singletonCImpl),
                  (Logger) SingletonCImpl.getLoggerProvider(singletonCImpl).get());
            }
          case 6:
            {
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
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
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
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
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              WebSocketManager webSocketManager = (WebSocketManager) SingletonCImpl.getProvideWebSocketClientManagerProvider(singletonCImpl).get();
              return (T) new SocketApiAdapter(repository, manager, context, webSocketManager);
            }
          // The manager is handed the app config repository directly, while the socket push
          // central comes through its provider.
          case 12:
            {
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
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
                return SingletonCImpl.injectCallNotificationWorker(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this),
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
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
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
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              i_2 tracker = (i_2) SingletonCImpl.getGoogleAnalyticsTrackerProvider(singletonCImpl).get();
              SharedPreferencesManager manager = (SharedPreferencesManager) SingletonCImpl.getProvideSharePreferenceProvider(singletonCImpl)
                  .get();
              p5.c_2 googleAnalytics = (p5.c_2) SingletonCImpl.getGoogleAnalyticsProvider(singletonCImpl).get();
              FirebaseAnalytics analytics = (FirebaseAnalytics) SingletonCImpl.getProvideTagManagerAnalyticsProvider(singletonCImpl).get();
              return (T) new DiagnosticsUtility(context, tracker, manager, googleAnalytics, analytics);
            }
          case 21:
            {
              DiagnosticsModule module = SingletonCImpl.getDiagnosticsModule(singletonCImpl);
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              return (T) DiagnosticsModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(module,
                  context);
            }
          case 22:
            {
              DiagnosticsModule module = SingletonCImpl.getDiagnosticsModule(singletonCImpl);
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              return (T) DiagnosticsModule_ProvideGoogleAnalyticsFactory.provideGoogleAnalytics(module,
                  context);
            }
          case 23:
            {
              DiagnosticsModule module = SingletonCImpl.getDiagnosticsModule(singletonCImpl);
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              return (T) DiagnosticsModule_ProvideTagManagerAnalyticsFactory.provideTagManagerAnalytics(module,
                  context);
            }
          case 24:
            {
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              return (T) CleverTapModule_ProvideCleverTapInstanceFactory.provideCleverTapInstance(context);
            }
          case 25:
            {
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              return (T) new ConnectivityManager(context);
            }
          case 26:
            {
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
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
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              return (T) WorkersModule_ProvideWorkManagerFactory.provideWorkManager(module, context);
            }
          case 31:
            {
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
              return (T) ContactsUtilModule_ProvideContactsWrapperFactory.provideContactsWrapper(context);
            }
          case 32:
            {
              Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
              c_2.m(context);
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
  }

  /**
   * Holds the parent singleton so that service-scoped bindings can reach application-wide ones.
   */
  public static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;
  }
}
