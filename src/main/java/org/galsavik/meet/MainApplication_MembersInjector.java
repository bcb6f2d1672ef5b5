/*
 * Fills seven dependency fields of a MainApplication instance from providers. The constructor or
 * create stores one Provider per field without resolving any of them. injectMembers then calls
 * each provider's get once and passes the result to a matching static setter, which writes the
 * field directly. The static setters can also be called on their own to set a single field. Each
 * injectMembers call asks the providers again, so whether repeated calls yield the same objects
 * depends on how those providers are scoped.
 */
package org.galsavik.meet;

import androidx.hilt.work.HiltWorkerFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.conference.repository.ChatRepository;
import org.galsavik.meet.libraries.logger.elkLogUploader.ElkLogUploader;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class MainApplication_MembersInjector implements MembersInjector {
  /**
   * Providers are held unresolved until injectMembers runs, so building this injector creates none
   * of the dependencies.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<ElkLogUploader> elkLoggerProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  private final Provider<WebSocketManager> webSocketManagerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<JioAppSecurity> jioAppSecurityProvider;

  private final Provider<ChatRepository> conferenceChatRepositoryProvider;

  public MainApplication_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ElkLogUploader> elkLoggerProvider, Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<ChatRepository> conferenceChatRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.elkLoggerProvider = elkLoggerProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
    this.webSocketManagerProvider = webSocketManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.jioAppSecurityProvider = jioAppSecurityProvider;
    this.conferenceChatRepositoryProvider = conferenceChatRepositoryProvider;
  }

  /**
   * Static factory that passes its arguments in the same order to the constructor; every parameter
   * has a distinct type, so swapping two arguments fails to compile rather than crossing fields.
   */
  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ElkLogUploader> elkLoggerProvider, Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<JioAppSecurity> jioAppSecurityProvider,
      Provider<ChatRepository> conferenceChatRepositoryProvider) {
    return new MainApplication_MembersInjector(sharedPreferencesManagerProvider, elkLoggerProvider, socketApiAdapterProvider, webSocketManagerProvider, workerFactoryProvider, jioAppSecurityProvider, conferenceChatRepositoryProvider);
  }

  // Untyped entry point; delegates to the typed overload.
  public void injectMembers(Object o) {
    // An argument that is not a MainApplication throws ClassCastException here, before any field
    // is written.
    injectMembers((MainApplication) o);
  }

  /**
   * Fields are set one at a time in this fixed order; if a provider's get throws partway, the
   * fields set before it keep their new values and the later ones keep whatever they held before.
   */
  public void injectMembers(MainApplication instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectElkLogger(instance, elkLoggerProvider.get());
    injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
    injectWebSocketManager(instance, webSocketManagerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectJioAppSecurity(instance, jioAppSecurityProvider.get());
    injectConferenceChatRepository(instance, conferenceChatRepositoryProvider.get());
  }

  /**
   * Each setter assigns the target's field directly, so MainApplication must keep these fields
   * non-private inside this same package, or these assignments stop compiling.
   */
  public static void injectSharedPreferencesManager(MainApplication instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectElkLogger(MainApplication instance, ElkLogUploader elkLogger) {
    instance.elkLogger = elkLogger;
  }

  public static void injectSocketApiAdapter(MainApplication instance,
      SocketApiAdapter socketApiAdapter) {
    instance.socketApiAdapter = socketApiAdapter;
  }

  public static void injectWebSocketManager(MainApplication instance,
      WebSocketManager webSocketManager) {
    instance.webSocketManager = webSocketManager;
  }

  /**
   * The worker factory is set the same way as the others, with no check for null.
   */
  public static void injectWorkerFactory(MainApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectJioAppSecurity(MainApplication instance,
      JioAppSecurity jioAppSecurity) {
    instance.jioAppSecurity = jioAppSecurity;
  }

  public static void injectConferenceChatRepository(MainApplication instance,
      ChatRepository conferenceChatRepository) {
    // The last field written by injectMembers, so code that reads it during injection may see it
    // still unset.
    instance.conferenceChatRepository = conferenceChatRepository;
  }
}
